/*
 * Produces two text forms of an Address. The first joins, through TextJoinUtils, the items whose
 * key is not in AddressTrackUtils.EXCLUDED_KEYS. The second is the latitude and longitude as one
 * comma-separated string.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem;

import java.util.ArrayList;
import java.util.List;

public final class AddressFormatter {

    public static String addressToString(Address address) {
        // This stays null when the address or its item list is null, so callers must handle a null
        // result.
        String s = null;
        if(address != null) {
            List<AddressItem> items = address.items;
            if(items != null) {
                List list = new ArrayList();
                for(Object item: items) {
                    if(!ListUtils17.contains(AddressTrackUtils.EXCLUDED_KEYS, ((AddressItem)item).key)) {
                        list.add(item);
                    }
                }
                s = TextJoinUtils.join(list);
            }
        }
        return s;
    }

    public static String coordinatesToString(Address address) {
        // Both coordinates must be non-null. For example, latitude 1.5 and longitude 2.5 give
        // "1.5,2.5".
        return address != null && address.latitude != null && address.longitude != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(address.latitude).append(',').append(address.longitude)) : null;
    }
}
