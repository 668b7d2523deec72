/*
 * Gson TypeToken that captures the RecipientInfo type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecipientInfo;

public final class RecipientInfoTypeToken extends TypeToken<RecipientInfo> {
}
