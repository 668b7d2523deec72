/*
 * Gson type token for Cashier, used when the cashier JSON is parsed.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeTokenPayAuth extends TypeToken<Cashier> {
}
