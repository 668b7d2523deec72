/*
 * Rebuilds an InstallmentBreakdownItem from a Parcel: a string, an optional InstallmentPlan, an
 * optional Integer, an optional TotalAmountInnerItem, then three strings. Each optional value is
 * read only when its preceding int flag is non-zero.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentBreakdownItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.TotalAmountInnerItem;

public final class InstallmentBreakdownItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates constructor arguments left to right, so this argument order is the order
        // in which the parcel is read.
        return new InstallmentBreakdownItem(parcel.readString(), parcel.readInt() == 0 ? null : (InstallmentPlan) InstallmentPlan.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : (TotalAmountInnerItem) TotalAmountInnerItem.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new InstallmentBreakdownItem[i];
    }
}
