/*
 * Rebuilds an InputItemData from a Parcel by reading its fourteen constructor arguments in a fixed
 * order that must match the writer. Most fields are optional nested objects, each preceded by a
 * presence int and decoded by the nested type's CREATOR. The two lists use a presence int followed
 * by a count. The two ECRichText values use readParcelable, which handles null itself. Every read
 * advances the shared parcel position, so reordering any block corrupts all later fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressRightsInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ClientConfig;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstruction;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.LocationUseBar;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressModule;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class InputItemDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        Region region;
        ClientConfig clientConfig;
        LinkRichText linkRichText;
        AddressLocation addressLocation;
        AddressRightsInfo addressRightsInfo;
        DeliveryInstruction deliveryInstruction;
        ArrayList arrayList2;
        ECRichText eCRichText;
        ECRichText eCRichText2;
        Boolean boolValueOf;
        Address address;
        PudoAddressModule pudoAddressModule;
        LocationUseBar locationUseBar;
        // InputItemDTO list: a zero flag gives null. Otherwise itemCount items follow; for
        // example, flag 1 then count 2 reads two InputItemDTO records.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int itemCount = parcel.readInt();
            ArrayList arrayList3 = new ArrayList(itemCount);
            for (int i = 0; i != itemCount; i++) {
                arrayList3.add(InputItemDTO.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList3;
        }
        // Six optional objects follow in this order: Region, ClientConfig, LinkRichText,
        // AddressLocation, AddressRightsInfo and DeliveryInstruction. Each becomes null on a zero
        // flag, and then none of its bytes are read.
        if (parcel.readInt() == 0) {
            region = null;
        } else {
            region = Region.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            clientConfig = null;
        } else {
            clientConfig = ClientConfig.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            linkRichText = null;
        } else {
            linkRichText = LinkRichText.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            addressLocation = null;
        } else {
            addressLocation = AddressLocation.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            addressRightsInfo = null;
        } else {
            addressRightsInfo = AddressRightsInfo.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            deliveryInstruction = null;
        } else {
            deliveryInstruction = DeliveryInstruction.CREATOR.createFromParcel(parcel);
        }
        // A second list, of Region items, read the same way as the first list. It is separate from
        // the single region read above.
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int regionCount = parcel.readInt();
            ArrayList arrayList4 = new ArrayList(regionCount);
            for (int i2 = 0; i2 != regionCount; i2++) {
                arrayList4.add(Region.CREATOR.createFromParcel(parcel));
            }
            arrayList2 = arrayList4;
        }
        // Both rich texts are loaded with InputItemData's class loader, so their concrete classes
        // can be resolved by name when read.
        ECRichText eCRichText3 = (ECRichText) parcel.readParcelable(InputItemData.class.getClassLoader());
        ECRichText eCRichText4 = (ECRichText) parcel.readParcelable(InputItemData.class.getClassLoader());
        // The Boolean is stored as two ints: a presence flag, then 0 for false and anything else
        // for true. The rich-text locals are assigned in both branches, so each is set exactly
        // once before the constructor call.
        if (parcel.readInt() == 0) {
            eCRichText = eCRichText3;
            eCRichText2 = eCRichText4;
            boolValueOf = null;
        } else {
            eCRichText = eCRichText3;
            eCRichText2 = eCRichText4;
            boolValueOf = Boolean.valueOf(parcel.readInt() != 0);
        }
        // Address, PudoAddressModule and LocationUseBar close the stream, each behind its own
        // presence flag.
        if (parcel.readInt() == 0) {
            address = null;
        } else {
            address = Address.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            pudoAddressModule = null;
        } else {
            pudoAddressModule = PudoAddressModule.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            locationUseBar = null;
        } else {
            locationUseBar = LocationUseBar.CREATOR.createFromParcel(parcel);
        }
        // Argument order follows read order. eCRichText and eCRichText2 are the first and second
        // rich texts read.
        return new InputItemData(arrayList, region, clientConfig, linkRichText, addressLocation, addressRightsInfo, deliveryInstruction, arrayList2, eCRichText, eCRichText2, boolValueOf, address, pudoAddressModule, locationUseBar);
    }

    @Override
    public final Object[] newArray(int i) {
        return new InputItemData[i];
    }
}
