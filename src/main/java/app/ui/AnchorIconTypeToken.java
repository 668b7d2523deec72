/*
 * Gson type token that captures AnchorIcon as a concrete type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.common.model.AnchorIcon;

public final class AnchorIconTypeToken extends TypeToken<AnchorIcon> {
}
