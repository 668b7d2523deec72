/*
 * Gson TypeToken subclass that captures the CartCache type for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCache;

public final class CartCacheTypeToken extends TypeToken<CartCache> {
}
