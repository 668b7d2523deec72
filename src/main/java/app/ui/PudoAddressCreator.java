/*
 * Rebuilds a PudoAddress in one constructor call, relying on left-to-right argument evaluation to
 * read a string, a flagged Address, an Icon via readParcelable, a flagged Boolean and a final
 * string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;

public final class PudoAddressCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The Boolean takes two ints: flag 0 gives null, and otherwise a second int gives false
        // when 0 and true when nonzero.
        return new PudoAddress(parcel.readString(), parcel.readInt() == 0 ? null : Address.CREATOR.createFromParcel(parcel), (Icon) parcel.readParcelable(PudoAddress.class.getClassLoader()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PudoAddress[i];
    }
}
