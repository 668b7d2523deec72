/*
 * Parcelable creator that rebuilds PovModel objects from a string and an optional list of item
 * infos, and allocates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.aweme.creative.model.stickers.PovModel;

import java.util.ArrayList;

public final class PovModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        ArrayList arrayList;
        // A zero flag marks a null list, which is kept distinct from an empty list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // Reads the count and then that many items in order; for example, a count of 2 reads
            // two PovItemInfo entries, and a count of 0 yields an empty list.
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(PovItemInfo.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        return new PovModel(readString, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PovModel[i];
    }
}
