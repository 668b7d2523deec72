/*
 * Gson TypeToken that captures the BizExtra type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.BizExtra;

public final class BizExtraTypeToken extends TypeToken<BizExtra> {
}
