/*
 * Gson TypeToken that captures the AddToCartUiConfig type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartUiConfig;

public final class AddToCartUiConfigTypeToken extends TypeToken<AddToCartUiConfig> {
}
