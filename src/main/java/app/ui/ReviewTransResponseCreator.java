/*
 * Parcelable creator that rebuilds a ReviewApi.ReviewTransResponse from a parcel. It reads an int,
 * then a string, then a presence flag; if the flag is set, it reads a count followed by that many
 * ReviewTransData records. Parcel reads are positional, so this order must match the order in
 * which the response was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewTransData;

import java.util.ArrayList;

public final class ReviewTransResponseCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int int1 = parcel.readInt();
        String readString = parcel.readString();
        Object data;
        // A zero flag marks a null list
        if (parcel.readInt() == 0) {
            data = null;
        } else {
            // The count sizes the list up front; for example, flag 1 and count 3 reads three
            // ReviewTransData records in a row.
            int readInt2 = parcel.readInt();
            data = new ArrayList(readInt2);
            for (int i = 0; i != readInt2; i++) {
                ((java.util.List) data).add(ReviewTransData.CREATOR.createFromParcel(parcel));
            }
        }
        // The first int, the string and the list, which may be null, go to the constructor in the
        // order they were read.
        return new ReviewApi.ReviewTransResponse(int1, readString, (java.util.List)
                data
        );
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
        return new ReviewApi.ReviewTransResponse[i];
    }
}
