/*
 * Gson TypeToken for parsing JSON into an AddItemToCartEvent.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.model.AddItemToCartEvent;

public final class AddItemToCartEventType extends TypeToken<AddItemToCartEvent> {
}
