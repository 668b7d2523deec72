/*
 * Captures DeliveryPanelStarter.PackedDeliverySelectResult as a Gson TypeToken so its full type
 * survives to runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;

public final class PackedDeliverySelectResultTypeToken extends TypeToken<DeliveryPanelStarter.PackedDeliverySelectResult> {}
