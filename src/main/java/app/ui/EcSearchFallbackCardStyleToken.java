package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.fallback.EcSearchFallbackCardStyle;

/**
 * TypeToken for EcSearchFallbackCardStyle, used for Gson deserialization.
 */
public final class EcSearchFallbackCardStyleToken extends TypeToken<EcSearchFallbackCardStyle> {
}
