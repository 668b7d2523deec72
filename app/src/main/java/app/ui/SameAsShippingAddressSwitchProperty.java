/*
 * Singleton Kotlin property reference for CCDCAddCardState's sameAsShippingAddressSwitch, a boxed
 * Boolean property.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class SameAsShippingAddressSwitchProperty extends PropertyReference1Impl {
    public static final SameAsShippingAddressSwitchProperty INSTANCE = new SameAsShippingAddressSwitchProperty();

    public SameAsShippingAddressSwitchProperty() {
        super(CCDCAddCardState.class, "sameAsShippingAddressSwitch", "getSameAsShippingAddressSwitch()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the boxed value as is; casting fails with ClassCastException for any other state
        // class.
        return ((CCDCAddCardState) obj).getSameAsShippingAddressSwitch();
    }
}
