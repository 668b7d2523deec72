/*
 * Gson TypeToken subclass that records BillingFragmentEnterParams as its generic type argument, so
 * the type can be looked up at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.BillingFragmentEnterParams;

public final class BillingEnterParamsToken extends TypeToken<BillingFragmentEnterParams> {
}
