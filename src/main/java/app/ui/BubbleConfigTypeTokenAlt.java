/*
 * Subclassing TypeToken lets Gson read the EcShopBagCommonBubbleConfig type from the generic
 * superclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagCommonBubbleConfig;

public final class BubbleConfigTypeTokenAlt extends TypeToken<EcShopBagCommonBubbleConfig> {
}
