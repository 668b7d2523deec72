package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagCommonBubbleConfig;

/**
 * Type token for deserializing bubble config models from JSON.
 */
public final class BubbleConfigTypeToken extends TypeToken<EcShopBagCommonBubbleConfig> {
}
