/*
 * Rebuilds an Address from a Parcel by reading its twelve constructor arguments in a fixed order
 * that must match the writer exactly. Every nullable object, each of the three lists and the
 * trailing Integer is preceded by an int flag, where 0 means null and any other value means the
 * data follows. Lists also carry an element count, and each element is read by its type's CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.AddressBase;

import java.util.ArrayList;

public final class AddressCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Region region;
        ArrayList arrayList;
        DeliveryInstructionInfo deliveryInstructionInfo;
        AddressBase addressBase;
        ArrayList arrayList2;
        ArrayList arrayList3;
        Integer num;
        String readString = parcel.readString();
        // Example: flag 1 and then count 2 read two AddressItem entries, while flag 0 gives null,
        // so a null list and an empty list stay distinct.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(AddressItem.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() == 0) {
            region = null;
        } else {
            region = (Region) Region.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList2.add(Region.CREATOR.createFromParcel(parcel));
            }
        }
        String readString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            deliveryInstructionInfo = null;
        } else {
            deliveryInstructionInfo = (DeliveryInstructionInfo) DeliveryInstructionInfo.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            arrayList3 = null;
        } else {
            int readInt3 = parcel.readInt();
            arrayList3 = new ArrayList(readInt3);
            for (int i3 = 0; i3 != readInt3; i3++) {
                arrayList3.add(ShippingAddressRichInfo.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() == 0) {
            addressBase = null;
        } else {
            addressBase = (AddressBase) AddressBase.CREATOR.createFromParcel(parcel);
        }
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        // The boxed Integer uses the same flag: 0 yields null, and otherwise the next int is
        // boxed.
        if (parcel.readInt() == 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        // Each read consumes the next value in the stream, so reordering, adding or dropping any
        // read shifts every later field.
        return new Address(readString, arrayList, region, arrayList2, readString2, deliveryInstructionInfo, arrayList3, addressBase, readString3, readString4, readString5, num);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Address[i];
    }
}
