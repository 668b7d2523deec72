/*
 * Parcelable.Creator that rebuilds a PudoAddressBean from a parcel and creates arrays of
 * PudoAddressBean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressBean;

public final class PudoAddressBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // An int flag comes before the address. A value of 0 means null; any other value means a
        // PudoAddress follows and is read by its own CREATOR, so the writing side must use the
        // same layout.
        PudoAddress pudoAddress = parcel.readInt() == 0 ? null : (PudoAddress) PudoAddress.CREATOR.createFromParcel(parcel);
        return new PudoAddressBean(pudoAddress);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PudoAddressBean[size];
    }
}
