/*
 * Gson TypeToken subclass that captures AddToCartData as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.model.AddToCartData;

public final class AddToCartDataTypeToken extends TypeToken<AddToCartData> {
}
