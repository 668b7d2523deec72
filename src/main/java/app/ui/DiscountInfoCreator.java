/*
 * Rebuilds a DiscountInfo from a Parcel: two strings, then an Amount that is present only when the
 * int before it is nonzero.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DiscountInfo;

public final class DiscountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        String pid = in.readString();
        String discountName = in.readString();
        // Amount.CREATOR reads its own fields from the same parcel, right after the flag.
        return new DiscountInfo(pid, discountName, in.readInt() == 0 ? null : Amount.CREATOR.createFromParcel(in));
    }

    @Override
    public final Object[] newArray(int size) {
        return new DiscountInfo[size];
    }
}
