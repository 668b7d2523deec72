/*
 * Gson type token that captures the concrete type Cashier for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeToken extends TypeToken<Cashier> {
}
