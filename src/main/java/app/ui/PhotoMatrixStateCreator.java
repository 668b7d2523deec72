/*
 * Rebuilds a PhotoMatrixState from a Parcel and creates typed arrays of it. Fields are read
 * strictly in argument order, because Java evaluates arguments left to right.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.model.PhotoMatrixState;
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;

// Parcelable.Creator
    public final class PhotoMatrixStateCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Read order: two Rects loaded with this class's loader, then two ints. Next comes a
            // flag followed by layout info when the flag is non-zero, and last a flag followed by
            // a scale type name.
            return new PhotoMatrixState(
                    (Rect) parcel.readParcelable(PhotoMatrixState.class.getClassLoader()),
                    (Rect) parcel.readParcelable(PhotoMatrixState.class.getClassLoader()),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() == 0 ? null : FeedContentLayoutInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? ImageView.ScaleType.valueOf(parcel.readString()) : null
            );
        }

        @Override
        public Object[] newArray(int size) {
            return new PhotoMatrixState[size];
        }
    }
