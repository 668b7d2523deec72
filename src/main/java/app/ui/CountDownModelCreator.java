/*
 * Rebuilds a CountDownModel from a Parcel as two optional integer lists, read in the order
 * written. Each list is stored as an int presence flag, then a count, then that many ints, and
 * either list may come back null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.countdown.CountDownModel;

import java.util.ArrayList;

public final class CountDownModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        ArrayList arrayList2;
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i2 = 0; i2 != readInt; i2++) {
                arrayList.add(Integer.valueOf(parcel.readInt()));
            }
        }
        // The test is written the other way round here but means the same thing: nonzero says a
        // list follows.
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i3 = 0; i3 != readInt2; i3++) {
                arrayList2.add(Integer.valueOf(parcel.readInt()));
            }
        } else {
            arrayList2 = null;
        }
        return new CountDownModel(arrayList, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CountDownModel[i];
    }
}
