/*
 * Gson TypeToken capturing List<PromotionLogo> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercebase.view.PromotionLogo;

import java.util.List;

public class PromotionLogoListToken extends TypeToken<List<PromotionLogo>> {
}
