/*
 * Wraps the Cashier type in a Gson TypeToken so its full type can be handed to Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierToken extends TypeToken<Cashier> {

}
