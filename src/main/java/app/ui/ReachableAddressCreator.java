/*
 * Rebuilds a ReachableAddress from a Parcel in a fixed field order that must match the writer.
 * Nullable Booleans and Integers each carry a presence int, and an optional Address and
 * HintViewInfo are decoded by their CREATORs. The rest are plain strings, one non-null boolean and
 * an optional string map.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.HintViewInfo;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ReachableAddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Boolean boolValueOf;
        Address address;
        Boolean boolValueOf2;
        Boolean boolValueOf3;
        Boolean boolValueOf4;
        Boolean boolValueOf5;
        Integer num;
        Integer num2;
        HintViewInfo hintViewInfo;
        HashMap<String, String> extraMap = null;
        // Loop counter for the map entries, declared up front and used only by the while loop at
        // the end.
        int i = 0;
        if (parcel.readInt() == 0) {
            boolValueOf = null;
        } else {
            // Nullable Boolean encoding: flag 0 gives null. Otherwise the next int is 0 for false
            // and any other value for true, so flag 1 then 7 yields true.
            boolValueOf = Boolean.valueOf(parcel.readInt() != 0);
        }
        if (parcel.readInt() == 0) {
            address = null;
        } else {
            address = Address.CREATOR.createFromParcel(parcel);
        }
        String strReadString = parcel.readString();
        if (parcel.readInt() == 0) {
            boolValueOf2 = null;
        } else {
            boolValueOf2 = Boolean.valueOf(parcel.readInt() != 0);
        }
        if (parcel.readInt() == 0) {
            boolValueOf3 = null;
        } else {
            boolValueOf3 = Boolean.valueOf(parcel.readInt() != 0);
        }
        String strReadString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            boolValueOf4 = null;
        } else {
            boolValueOf4 = Boolean.valueOf(parcel.readInt() != 0);
        }
        if (parcel.readInt() == 0) {
            boolValueOf5 = null;
        } else {
            boolValueOf5 = Boolean.valueOf(parcel.readInt() != 0);
        }
        String strReadString3 = parcel.readString();
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        // Unlike the other Booleans, this one has no presence flag: it is one int, 0 for false and
        // anything else for true.
        boolean z = parcel.readInt() != 0;
        if (parcel.readInt() == 0) {
            num2 = null;
        } else {
            num2 = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            hintViewInfo = null;
        } else {
            hintViewInfo = HintViewInfo.CREATOR.createFromParcel(parcel);
        }
        // A zero flag leaves the map null. Otherwise entryCount pairs follow.
        if (parcel.readInt() != 0) {
            int entryCount = parcel.readInt();
            // LinkedHashMap keeps entries in stream order. Each entry is a key string then a value
            // string. A repeated key keeps the last value read but stays at its first position.
            extraMap = new LinkedHashMap<>(entryCount);
            while (i != entryCount) {
                extraMap.put(parcel.readString(), parcel.readString());
                i++;
            }
        }
        return new ReachableAddress(boolValueOf, address, strReadString, boolValueOf2, boolValueOf3, strReadString2, boolValueOf4, boolValueOf5, strReadString3, num, z, num2, hintViewInfo, extraMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ReachableAddress[i];
    }
}
