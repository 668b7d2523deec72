/*
 * Gson TypeToken for parsing JSON into a single OpenSkuEvent.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.OpenSkuEvent;

public final class OpenSkuEventListType extends TypeToken<OpenSkuEvent> {
}
