/*
 * Rebuilds a BeautyModel from a Parcel in this order: four strings, an optional list of
 * parcelables behind an int flag, an int, and then a second list with no flag. Both lists load
 * their elements with BeautyModel's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.beauty.BeautyModel;

import java.util.ArrayList;

public final class BeautyModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        // A zero flag means the first list was written as null; otherwise a count and that many
        // parcelables follow.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(parcel.readParcelable(BeautyModel.class.getClassLoader()));
                i++;
            }
        }
        int readInt2 = parcel.readInt();
        int readInt3 = parcel.readInt();
        // No presence flag precedes this count, so this list is always created and is empty when
        // the count is 0.
        ArrayList arrayList2 = new ArrayList(readInt3);
        int i2 = 0;
        while (i2 != readInt3) {
            arrayList2.add(parcel.readParcelable(BeautyModel.class.getClassLoader()));
            i2++;
        }
        return new BeautyModel(readString, readString2, readString3, readString4, arrayList, readInt2, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeautyModel[i];
    }
}
