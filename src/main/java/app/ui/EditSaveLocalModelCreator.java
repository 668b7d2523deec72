/*
 * Rebuilds an EditSaveLocalModel from a Parcel by reading every field in one fixed order, which
 * must match the order the writing side used. Booleans arrive as ints, where any nonzero value
 * means true. Nullable values are preceded by an int presence flag, and lists are preceded by
 * their element count.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSelectItem;

import java.util.ArrayList;

public final class EditSaveLocalModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer num;
        String readString = parcel.readString();
        boolean z = parcel.readInt() != 0;
        boolean z2 = parcel.readInt() != 0;
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        // A zero flag means the Integer was written as null; otherwise its value is the next int.
        if (readInt2 == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        boolean z3 = parcel.readInt() != 0;
        boolean z4 = parcel.readInt() != 0;
        boolean z5 = parcel.readInt() != 0;
        boolean z6 = parcel.readInt() != 0;
        boolean z7 = parcel.readInt() != 0;
        boolean z8 = parcel.readInt() != 0;
        boolean z9 = parcel.readInt() != 0;
        boolean z10 = parcel.readInt() != 0;
        int readInt3 = parcel.readInt();
        boolean z11 = parcel.readInt() != 0;
        ArrayList arrayList = null;
        // Presence flag for the image list: zero leaves it null, otherwise a count follows and
        // then that many ImageSelectItem records.
        if (parcel.readInt() != 0) {
            int readInt4 = parcel.readInt();
            arrayList = new ArrayList(readInt4);
            int i = 0;
            while (i != readInt4) {
                arrayList.add(ImageSelectItem.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        boolean z12 = parcel.readInt() != 0;
        boolean z13 = parcel.readInt() != 0;
        // The second list has no presence flag, so it is always non-null; each element is read
        // with the model's class loader.
        int readInt5 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt5);
        int i2 = 0;
        while (i2 != readInt5) {
            arrayList2.add(parcel.readParcelable(EditSaveLocalModel.class.getClassLoader()));
            i2++;
        }
        // The string list is read inline as the last constructor argument, so it must be the final
        // entry in the parcel.
        return new EditSaveLocalModel(readString, z, z2, readInt, num, z3, z4, z5, z6, z7, z8, z9, z10, readInt3, z11, arrayList, z12, z13, arrayList2, parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int i) {
        // Supplies a typed array of the requested length for Parcelable array handling.
        return new EditSaveLocalModel[i];
    }
}
