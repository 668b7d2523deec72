/*
 * Rebuilds a PurchaseMethodInfo from a Parcel: a string, then an item count followed by that many
 * PurchaseMethodItem records. Reads must follow the exact order in which the fields were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem;

import java.util.ArrayList;

public final class PurchaseMethodInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int size = parcel.readInt();
        // The count sizes the list, and a count of 0 yields an empty list rather than null.
        ArrayList arrayList = new ArrayList(size);
        int i = 0;
        while (i != size) {
            arrayList.add(PurchaseMethodItem.CREATOR.createFromParcel(parcel));
            i++;
        }
        return new PurchaseMethodInfo(readString, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PurchaseMethodInfo[i];
    }
}
