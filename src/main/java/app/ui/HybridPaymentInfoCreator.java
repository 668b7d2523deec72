/*
 * Rebuilds HybridPaymentInfo from a Parcel as two optional Amount values, each preceded by an int
 * flag where 0 leaves it null; the two are read in the same order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.HybridPaymentInfo;

public final class HybridPaymentInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new HybridPaymentInfo(parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (Amount) Amount.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new HybridPaymentInfo[i];
    }
}
