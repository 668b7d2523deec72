/*
 * Gson type token for Cashier, letting Gson deserialize JSON into Cashier objects.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeToken2 extends TypeToken<Cashier> {}
