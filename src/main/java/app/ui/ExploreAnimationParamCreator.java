/*
 * Rebuilds an ExploreToFullPageAnimationParam from a Parcel and creates typed arrays of it for the
 * Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.model.ExploreCardDimensionParam;
import com.ss.android.ugc.aweme.model.ExploreToFullPageAnimationParam;

// Parcelable.Creator
    public final class ExploreAnimationParamCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so reads happen in this order. First comes
            // an int flag, where 0 means a null dimension param and anything else means one
            // follows. Last comes an int read as a boolean, with non-zero meaning true.
            return new ExploreToFullPageAnimationParam(
                    parcel.readInt() == 0 ? null : ExploreCardDimensionParam.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            );
        }

        @Override
        public Object[] newArray(int size) {
            return new ExploreToFullPageAnimationParam[size];
        }
    }
