/*
 * Rebuilds a PudoAddressData from a Parcel: an optional Address, an optional list of PudoAddress
 * and an optional ViewAllLocation, each preceded by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressData;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation;

import java.util.ArrayList;

public final class PudoAddressDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Address address;
        ArrayList arrayList;
        ViewAllLocation viewAllLocation;
        int readInt = parcel.readInt();
        if (readInt == 0) {
            address = null;
        } else {
            address = (Address) Address.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // After a nonzero flag, the count sizes the list and the loop reads that many
            // PudoAddress entries, so count 0 gives an empty list rather than null.
            int readInt2 = parcel.readInt();
            arrayList = new ArrayList(readInt2);
            for (int i = 0; i != readInt2; i++) {
                arrayList.add(PudoAddress.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() == 0) {
            viewAllLocation = null;
        } else {
            viewAllLocation = (ViewAllLocation) ViewAllLocation.CREATOR.createFromParcel(parcel);
        }
        // The reads must mirror the writer's order, because reading the list before the Address
        // would misalign every later value.
        return new PudoAddressData(address, arrayList, viewAllLocation);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PudoAddressData[i];
    }
}
