/*
 * Gson TypeToken subclass capturing Cashier as the type to deserialize.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierToken2 extends TypeToken<Cashier> {
}
