/*
 * Android Parcelable creator that rebuilds ClaimExpansionVoucherResponseData from a parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimExpansionVoucherResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;

public final class ClaimExpansionVoucherCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        // Each nullable field is preceded by an int presence flag, where 0 means null, and each
        // boolean is stored as a 0 or 1 int. Arguments are evaluated left to right, so the reads
        // follow the writer's order: flag, bool, flag, voucher, flag, bool.
        return new ClaimExpansionVoucherResponseData(
                input.readInt() == 0 ? null : Boolean.valueOf(input.readInt() != 0),
                (Voucher) (input.readInt() == 0 ? null : Voucher.CREATOR.createFromParcel(input)),
                input.readInt() != 0 ? Boolean.valueOf(input.readInt() != 0) : null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClaimExpansionVoucherResponseData[size];
    }
}
