/*
 * Another Gson type token capturing Cashier, with the same body as CashierTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeTokenCopy extends TypeToken<Cashier> {
}
