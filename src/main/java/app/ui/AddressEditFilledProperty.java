/*
 * Kotlin-style property reference to AddressEditState.isAllKeyItemFilled, kept as one shared
 * instance. Reading it through get casts the receiver to AddressEditState and boxes the boolean
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;

public final class AddressEditFilledProperty extends PropertyReference3 {
    public static final AddressEditFilledProperty instance = new AddressEditFilledProperty();

    public AddressEditFilledProperty() {
        super(AddressEditState.class, "isAllKeyItemFilled", "isAllKeyItemFilled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((AddressEditState) obj).isAllKeyItemFilled());
    }
}
