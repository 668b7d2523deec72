package com.ss.android.ugc.aweme.ecommerce.base.delivery;

import java.io.Serializable;

/**
 * Opens the shop's delivery panel; the panel hands back the packed delivery that was chosen.
 */
public final class DeliveryPanelStarter {
    public static class PackedDeliverySelectResult implements Serializable {
    }
}
