/*
 * Gson type token capturing PublishDraftInfo for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.PublishDraftInfo;

public final class PublishDraftInfoTypeToken extends TypeToken<PublishDraftInfo> {
}
