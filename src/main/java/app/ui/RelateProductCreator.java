/*
 * Rebuilds a RelateProduct from a Parcel: two strings, then a presence int and, when non-zero, a
 * count followed by that many nested parcelables.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RelateProduct;

import java.util.ArrayList;

public final class RelateProductCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        ArrayList arrayList;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            while (i != readInt) {
                // Nested entries load through RelateProduct's class loader; a negative count makes
                // the ArrayList constructor throw before the loop.
                arrayList2.add(parcel.readParcelable(RelateProduct.class.getClassLoader()));
                i++;
            }
            arrayList = arrayList2;
        }
        return new RelateProduct(readString, readString2, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RelateProduct[i];
    }
}
