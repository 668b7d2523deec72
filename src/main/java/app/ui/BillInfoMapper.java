/*
 * Flattens a BillInfoData into the BillAddressInfo view model for the bill's delivery-address
 * section. It picks either the pick-up-point address or the regular shipping address. Contact and
 * address text come from its inner Address, status and display fields from the ShippingAddress,
 * and copy texts from the bill's starling texts. A null ShippingAddress or Address leaves the
 * dependent fields null. defaultsMask follows the default-argument pattern: its bits restore
 * defaults before anything is read.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SwitchRichInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddressStarling;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarling;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarlingText;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.HintInvalidDynamicMessage;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShippingAddress;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShippingAddressParam;

import java.util.List;
import java.util.Map;

public final class BillInfoMapper {
    /**
     * canEdit passes through unchanged. curShowAddMode 2 and 1 each set one of the two mode flags
     * in the result, and any other value leaves both false.
     */
    public static BillAddressInfo toBillViewModel(BillInfoData billData, boolean canEdit, AddressLineStyle style, int curShowAddMode, boolean isPrePudo, int defaultsMask) {
        // Set bits in defaultsMask replace style, curShowAddMode and isPrePudo with their defaults.
        if ((defaultsMask & 2) != 0) {
            style = AddressLineStyle.SINGLE_LINE;
        }
        if ((defaultsMask & 4) != 0) {
            // With bit 4 set the mode becomes 0, which makes both mode flags false.
            curShowAddMode = 0;
        }
        // Bit 8 cancels isPrePudo, so the pick-up-point address is used only when isPrePudo is
        // true and bit 8 is clear. For example, isPrePudo true with defaultsMask 8 reads
        // billData.shippingAddress.
        ShippingAddress shippingAddress = (isPrePudo && (defaultsMask & 8) == 0) ? billData.pudoShippingAddress : billData.shippingAddress;
        Address address = null;
        String id = null;
        String name = null;
        // If either the shipping address or its Address is missing, id and name stay null here.
        if (shippingAddress != null) {
            address = shippingAddress.shippingAddress;
            if (address != null) {
                id = address.id;
                name = address.getField("name");
            }
        }
        // With no name field, or no Address at all, the name is built from first_name and
        // last_name joined by one space.
        if (name == null) {
            name = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(address != null ? address.getField("first_name") : null).append(' ').append(address != null ? address.getField("last_name") : null));
        }
        String phone = null;
        String detailAddress = null;
        String regionText = null;
        String zipcode = null;
        String email = null;
        // Phone, detail address, region, zipcode and email all come from the Address and stay null
        // without one.
        if (address != null) {
            phone = address.getField("phone");
            detailAddress = Address.getDetailAddress(address, false, 3);
            regionText = address.getRegionText();
            zipcode = address.getField("zipcode");
            email = address.getField("email");
        }
        String invalidHintMessage = null;
        HintInvalidDynamicMessage hintInvalidDynamicMessage = null;
        Boolean addressReachable = null;
        Boolean addressValid = null;
        String title = null;
        // Validity, reachability, the hint texts and the title come from the chosen
        // ShippingAddress, not from its Address.
        if (shippingAddress != null) {
            invalidHintMessage = shippingAddress.invalidHintMessage;
            hintInvalidDynamicMessage = shippingAddress.hintInvalidDynamicMessage;
            addressReachable = shippingAddress.addressReachable;
            addressValid = shippingAddress.addressValid;
            title = shippingAddress.title;
        }
        // Without a title on the shipping address, the bill's delivery-address starling text is
        // used. If that is missing too, the title stays null.
        if (title == null) {
            BillStarling billStarling = billData.starlingTexts;
            BillStarlingText deliveryAddress = billStarling != null ? billStarling.deliveryAddress : null;
            if (deliveryAddress != null) {
                title = deliveryAddress.text;
            }
        }
        String addressLine;
        // The style chooses single-line or multi-line rendering of the same Address; with bit 2
        // set it is always single-line.
        if (style == AddressLineStyle.SINGLE_LINE) {
            addressLine = address != null ? address.getSingleLineAddress() : null;
        } else {
            addressLine = address != null ? address.getMultiLineAddress() : null;
        }
        // Each of these fields is copied directly from the ShippingAddress or the Address and is
        // null when its owner is null.
        AddressStarling addressStarling = shippingAddress != null ? shippingAddress.starlingTexts : null;
        Integer addressInvalidType = shippingAddress != null ? shippingAddress.addressInvalidType : null;
        List<ShippingAddressRichInfo> richInfoList = address != null ? address.richInfoList : null;
        DeliveryInstructionInfo deliveryInstructionInfo = address != null ? address.deliveryInstructionInfo : null;
        SwitchRichInfo switchRichInfoList = shippingAddress != null ? shippingAddress.switchRichInfoList : null;
        Integer hintMessageStyle = shippingAddress != null ? shippingAddress.hintMessageStyle : null;
        Map<String, String> daInfo = shippingAddress != null ? shippingAddress.daInfo : null;
        Integer addressType = shippingAddress != null ? shippingAddress.getAddressType() : null;
        // The param is built even without an Address, holding two null ids in that case.
        ShippingAddressParam param = new ShippingAddressParam(address != null ? address.addressId : null, address != null ? address.pudoId : null);
        Boolean isSelected = shippingAddress != null ? shippingAddress.isSelected : null;
        String subTitle = shippingAddress != null ? shippingAddress.subTitle : null;
        Boolean pudoEnableEdit = shippingAddress != null ? shippingAddress.pudoEnableEdit : null;
        String pudoJumpSchema = shippingAddress != null ? shippingAddress.pudoJumpSchema : null;
        BillStarling starlingTexts = billData.starlingTexts;
        // The add-address text comes from the bill-level starling texts, so it can be present when
        // no shipping address exists.
        BillStarlingText addDeliverAddress = starlingTexts != null ? starlingTexts.addDeliverAddress : null;
        IdentityInfo identityInfo = billData.identityInfo;
        // The last two arguments are the default-argument masks of the constructor.
        return new BillAddressInfo(id, name, phone, detailAddress, regionText, zipcode, canEdit, email, invalidHintMessage, hintInvalidDynamicMessage, addressReachable, addressValid, addressLine, title, addressStarling, addressInvalidType, Boolean.valueOf(curShowAddMode == 2), Boolean.valueOf(curShowAddMode == 1), richInfoList, deliveryInstructionInfo, switchRichInfoList, hintMessageStyle, daInfo, addressType, param, isSelected, subTitle, addDeliverAddress, identityInfo, pudoEnableEdit, pudoJumpSchema, 139264, 0);
    }
}
