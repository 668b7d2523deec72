/*
 * Gives Gson a TypeToken for PromotionStyleConfig by subclassing it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionStyleConfig;

public final class PromotionStyleConfigTypeTokenD extends TypeToken<PromotionStyleConfig> {
}
