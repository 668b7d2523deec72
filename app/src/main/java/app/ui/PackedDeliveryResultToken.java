/*
 * Captures the nested PackedDeliverySelectResult type so Gson can deserialize JSON into that
 * class.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;

public final class PackedDeliveryResultToken extends TypeToken<DeliveryPanelStarter.PackedDeliverySelectResult> {
   public PackedDeliveryResultToken() {
      super();
   }
}
