/*
 * Gson type token for parsing JSON into an AnchorProductInfo.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;

public final class AnchorProductInfoTypeToken extends TypeToken<AnchorProductInfo> {}
