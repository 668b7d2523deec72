/*
 * A Gson type token that captures the generic type List<PromotionLogo> for deserializing lists of
 * promotion logos.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo;

import java.util.List;

public class PromotionLogoListTypeToken extends TypeToken<List<PromotionLogo>> {
}
