/*
 * Gson type token capturing AnchorProductInfo for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;

public final class AnchorProductInfoTypeToken extends TypeToken<AnchorProductInfo> {
}
