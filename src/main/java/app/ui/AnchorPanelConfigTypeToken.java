/*
 * Gson type token capturing AnchorPanelConfig for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig;

public final class AnchorPanelConfigTypeToken extends TypeToken<AnchorPanelConfig> {
}
