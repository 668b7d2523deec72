/*
 * Rebuilds ClaimVoucherResponseData from a Parcel, reading fields in the exact order the writer
 * wrote them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;

public final class ClaimVoucherResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Boolean b;
        Voucher voucher;
        // Each nullable field is preceded by a presence int where 0 means null; the Boolean then
        // takes a second int, where any non-zero value means true.
        if (parcel.readInt() == 0) {
            b = null;
        } else {
            b = Boolean.valueOf(parcel.readInt() != 0);
        }
        if (parcel.readInt() == 0) {
            voucher = null;
        } else {
            // The voucher is read inline through its own CREATOR, so its bytes sit between the
            // flag and the final string.
            voucher = Voucher.CREATOR.createFromParcel(parcel);
        }
        return new ClaimVoucherResponseData(b, voucher, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ClaimVoucherResponseData[i];
    }
}
