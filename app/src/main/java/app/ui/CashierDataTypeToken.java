/*
 * Captures the Cashier type as a Gson TypeToken so its generic type information stays available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierDataTypeToken extends TypeToken<Cashier> {
}
