/*
 * Rebuilds a ReviewSubTitle from a Parcel; the read order must match the order in which the fields
 * were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewSubTitle;

public final class ReviewSubTitleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the string first, then an int flag: 0 means a null filter, and any other value
        // means a ReviewFilterStruct follows.
        return new ReviewSubTitle(
                parcel.readString(),
                (ReviewFilterStruct) ((parcel.readInt() == 0) ? null : ReviewFilterStruct.CREATOR.createFromParcel(parcel))
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewSubTitle[size];
    }
}
