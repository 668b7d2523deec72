/*
 * Gson type token that captures GeckoConfigData as a concrete generic type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.GeckoConfigData;

public final class GeckoConfigTypeToken extends TypeToken<GeckoConfigData> {
}
