/*
 * Rebuilds an append-review object from a parcel by reading three strings and then an optional
 * media list, in the order they were written. newArray supplies typed arrays for the parcel
 * framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;

import java.util.ArrayList;

public final class AppendReviewCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        ArrayList arrayList = null;
        // A nonzero int marks a present list and is followed by its size and that many media
        // entries. Zero leaves the list null rather than empty.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            while (true) {
                if (i == readInt) {
                    arrayList = arrayList2;
                    break;
                }
                arrayList2.add(ReviewMedia.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        return new ReviewItemStruct.AppendReview(readString, readString2, readString3, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ReviewItemStruct.AppendReview[i];
    }
}
