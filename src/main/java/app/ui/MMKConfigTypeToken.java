/*
 * Gson type token that captures MMKConfigData as a concrete generic type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.MMKConfigData;

public final class MMKConfigTypeToken extends TypeToken<MMKConfigData> {
}
