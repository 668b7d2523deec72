/*
 * Gson TypeToken subclass that carries EcSearchFeedCardResponse as a runtime type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardResponse;

public final class EcSearchFeedCardResponseToken extends TypeToken<EcSearchFeedCardResponse> {
}
