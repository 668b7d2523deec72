/*
 * Parcelable creator that rebuilds PurchaseMethodItem objects and allocates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SubscribePeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class PurchaseMethodItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Three rich-text parcelables come first, then four optional fields, each preceded by an
        // int flag where 0 means null: an Integer, a SubscribePeriodInfo, another Integer, and a
        // Boolean stored as a nonzero int. For example, the ints 1,7 give Integer 7, while a lone
        // 0 gives null and consumes one int.
        return new PurchaseMethodItem((ECRichText) parcel.readParcelable(PurchaseMethodItem.class.getClassLoader()), (ECRichText) parcel.readParcelable(PurchaseMethodItem.class.getClassLoader()), (ECRichText) parcel.readParcelable(PurchaseMethodItem.class.getClassLoader()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (SubscribePeriodInfo) (parcel.readInt() == 0 ? null : SubscribePeriodInfo.CREATOR.createFromParcel(parcel)), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PurchaseMethodItem[i];
    }
}
