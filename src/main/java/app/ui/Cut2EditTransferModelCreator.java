/*
 * Rebuilds a Cut2EditTransferModel from a Parcel. It reads the fields positionally: two
 * int-encoded flags, a counted list of serializable items, four longs and one more int flag. A
 * Parcel has no field names, so this read order is what maps each value to its constructor slot.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;

import java.util.ArrayList;

public final class Cut2EditTransferModelCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int index;
        boolean firstFlag = parcel.readInt() != 0;
        boolean secondFlag = parcel.readInt() != 0;
        // The count both sizes the list and bounds the loop; for example, a count of 3 means three
        // readSerializable calls before the longs are read.
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList(count);
        index = 0;
        while (index != count) {
            arrayList.add(parcel.readSerializable());
            index++;
        }
        // Java evaluates these arguments left to right, so the four longs and then the last flag
        // are read in parcel order.
        return new Cut2EditTransferModel(firstFlag, secondFlag, arrayList, parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Cut2EditTransferModel[size];
    }
}
