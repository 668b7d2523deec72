/*
 * Gson type token that captures the Cashier type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeTokenSecond extends TypeToken<Cashier> {
}
