/*
 * Rebuilds a PudoServiceList from a Parcel: an optional list of PudoAddress values, then an
 * optional ViewAllLocation, each guarded by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.PudoServiceList;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation;

import java.util.ArrayList;

public final class PudoServiceListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList list = null;
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                // Items are read inline by PudoAddress.CREATOR with no per-item class name, so
                // they must have been written the same way.
                arrayList.add(PudoAddress.CREATOR.createFromParcel(parcel));
            }
            list = arrayList;
        }
        return new PudoServiceList(list, parcel.readInt() != 0 ? (ViewAllLocation) ViewAllLocation.CREATOR.createFromParcel(parcel) : null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PudoServiceList[i];
    }
}
