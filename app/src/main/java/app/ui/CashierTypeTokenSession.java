/*
 * Subclassing TypeToken records Cashier, so getType() returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierTypeTokenSession extends TypeToken<Cashier> {
}
