/*
 * Property reference to pickupSelectIdx on DeliveryPanelState. get casts its argument to
 * DeliveryPanelState and returns the Integer from getPickupSelectIdx.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState;

public final class PickupSelectIdxProperty extends PropertyReferenceBase {
    public static final PickupSelectIdxProperty INSTANCE = new PickupSelectIdxProperty();

    public PickupSelectIdxProperty() {
        super(DeliveryPanelState.class, "pickupSelectIdx", "getPickupSelectIdx()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DeliveryPanelState) obj).getPickupSelectIdx();
    }
}
