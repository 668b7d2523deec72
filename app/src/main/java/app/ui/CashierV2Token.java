/*
 * Second Gson TypeToken capturing Cashier, identical in shape to CashierToken2.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

public final class CashierV2Token extends TypeToken<Cashier> {
}
