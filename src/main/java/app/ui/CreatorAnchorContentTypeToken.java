/*
 * Gson type token capturing CreatorAnchorContent for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.anchor.model.CreatorAnchorContent;

public final class CreatorAnchorContentTypeToken extends TypeToken<CreatorAnchorContent> {
}
