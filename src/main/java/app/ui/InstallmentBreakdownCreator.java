/*
 * Rebuilds an InstallmentBreakdown from a Parcel by reading, in order, a string, an optional item
 * list, an optional Integer, an optional TotalAmountInnerItem and two strings; each optional part
 * is preceded by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentBreakdown;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentBreakdownItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.TotalAmountInnerItem;

import java.util.ArrayList;

public final class InstallmentBreakdownCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        ArrayList arrayList = null;
        // A non-zero flag is followed by the item count and then that many items; for example,
        // flag 1 and count 2 are followed by two encoded items.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(InstallmentBreakdownItem.CREATOR.createFromParcel(parcel));
            }
        }
        // The flag comes first: 0 gives null, and otherwise the next int is boxed.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        TotalAmountInnerItem totalAmountInnerItem = null;
        if (parcel.readInt() != 0) {
            totalAmountInnerItem = (TotalAmountInnerItem) TotalAmountInnerItem.CREATOR.createFromParcel(parcel);
        }
        return new InstallmentBreakdown(readString, arrayList, valueOf, totalAmountInnerItem, parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new InstallmentBreakdown[i];
    }
}
