/*
 * Gson TypeToken subclass capturing ExpansionVoucher as a runtime type for deserialization.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.ExpansionVoucher;

public final class ExpansionVoucherTypeToken extends com.google.gson.reflect.TypeToken<ExpansionVoucher> {
}
