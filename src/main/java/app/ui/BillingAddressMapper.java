/*
 * Converts between billing-address payment elements and BillingAddressData or an Address.
 * toBillingAddressData folds PaymentElements into one BillingAddressData by element name.
 * attachParamValues turns ElementDTOs into PaymentElements and fills each value from
 * collectAddressFields, which reads city, state, postal code, street and country from an Address
 * into a map keyed by the same five names. Both directions share those names, so renaming one
 * means changing every switch.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BillingAddressData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// 映射工具：账单地址与支付元素互转
public final class BillingAddressMapper {

    /**
     * Starts from all-null data and returns it unchanged for a null list; elements with a null or
     * unknown name are skipped. Each match replaces current with a copyWith result, so [street=A,
     * city=B] yields data carrying both values.
     */
    public static final BillingAddressData toBillingAddressData(List<PaymentElement> elements) {
        BillingAddressData current = new BillingAddressData(null, null, null, null, null, null, null);
        if (elements == null) {
            return current;
        }
        for (PaymentElement element : elements) {
            String value = element.getElement();
            if (value == null) {
                continue;
            }
            // After the hash match, each case confirms the exact string with equals, so a
            // different name that shares a hash reaches break and leaves current unchanged.
            switch (value.hashCode()) {
                case -1675358935:
                    if (value.equals("eg_ccdc_global_billing_address_state")) {
                        current = BillingAddressData.copyWith(current, null, null, null, null, element.getParamValue(), 95);
                        break;
                    } else {
                        break;
                    }
                case -437890200:
                    if (value.equals("eg_ccdc_global_billing_address_country_regin")) {
                        current = BillingAddressData.copyWith(current, null, null, element.getParamValue(), null, null, 119);
                        break;
                    } else {
                        break;
                    }
                case -396027285:
                    if (value.equals("eg_ccdc_global_billing_address_street")) {
                        current = BillingAddressData.copyWith(current, element.getParamValue(), null, null, null, null, 126);
                        break;
                    } else {
                        break;
                    }
                case -304863367:
                    if (value.equals("eg_ccdc_global_billing_address_postal_code")) {
                        current = BillingAddressData.copyWith(current, null, null, null, element.getParamValue(), null, 111);
                        break;
                    } else {
                        break;
                    }
                case -193077805:
                    if (value.equals("eg_ccdc_global_billing_address_city")) {
                        current = BillingAddressData.copyWith(current, null, element.getParamValue(), null, null, null, 125);
                        break;
                    } else {
                        break;
                    }
                default:
                    break;
            }
        }
        return current;
    }

    /**
     * Returns null, not an empty list, when address is null or elements is null or empty.
     * Otherwise it yields one PaymentElement per DTO in input order, and a DTO id with no map
     * entry gets a null value.
     */
    public static final List<PaymentElement> attachParamValues(Address address, List<ElementDTO> elements) {
        if (address == null) {
            return null;
        }
        List<ElementDTO> elementDTOList = elements;
        if (elementDTOList == null || elementDTOList.isEmpty()) {
            return null;
        }
        // Ids for which the LambdaTable.get(88) function returns true are left out of the map.
        Map<String, String> values = collectAddressFields(address, LambdaTable.get(88));
        List<PaymentElement> results = new ArrayList<>();
        for (ElementDTO dto : elementDTOList) {
            PaymentElement element = dto.toPaymentElement();
            element.setParamValue(values != null ? values.get(dto.id) : null);
            results.add(element);
        }
        return results;
    }

    /**
     * Null address gives null; otherwise a LinkedHashMap keyed in the fixed order city, state,
     * postal code, street, country, holding only ids the judge does not skip.
     */
    public static final Map<String, String> collectAddressFields(Address address, Function1<? super String, Boolean> domesticJudge) {
        if (address == null) {
            return null;
        }
        // City and state come from the same districts list, via firstRegion and lastRegion; with
        // no districts both stay null and those ids are omitted.
        Region city2 = address.districts != null ? ListUtils17.firstRegion(address.districts) : null;
        Region state = address.districts != null ? ListUtils17.lastRegion(address.districts) : null;
        Map<String, String> map = new LinkedHashMap<>();
        List<String> order = ListUtils16.listOf(
            "eg_ccdc_global_billing_address_city",
            "eg_ccdc_global_billing_address_state",
            "eg_ccdc_global_billing_address_postal_code",
            "eg_ccdc_global_billing_address_street",
            "eg_ccdc_global_billing_address_country_regin"
        );
        for (String id : order) {
            if (domesticJudge.invoke(id)) {
                continue;
            }
            String value = null;
            switch (id.hashCode()) {
                case -1675358935:
                    if (id.equals("eg_ccdc_global_billing_address_state") && state != null) {
                        value = state.name;
                        break;
                    }
                    value = null;
                    break;
                case -437890200:
                    if (id.equals("eg_ccdc_global_billing_address_country_regin")) {
                        // The country value is ConfigMapLookup.lookupValue of the region's
                        // geoNameId, or of null when region is absent.
                        value = ConfigMapLookup.lookupValue(address.region != null ? address.region.geoNameId : null);
                        break;
                    }
                    value = null;
                    break;
                case -396027285:
                    if (id.equals("eg_ccdc_global_billing_address_street")) {
                        value = address.getStreetAddress();
                        break;
                    }
                    value = null;
                    break;
                case -304863367:
                    if (id.equals("eg_ccdc_global_billing_address_postal_code")) {
                        // The postal code is read from the address field named "zipcode".
                        value = address.getAddressField("zipcode");
                        break;
                    }
                    value = null;
                    break;
                case -193077805:
                    if (id.equals("eg_ccdc_global_billing_address_city") && city2 != null) {
                        value = city2.name;
                        break;
                    }
                    value = null;
                    break;
                default:
                    value = null;
                    break;
            }
            // Null values are never stored, so an unresolved country or missing street simply
            // leaves its id out.
            if (value != null) {
                ((LinkedHashMap)map).put(id, value);
            }
        }
        return map;
    }
}
