/*
 * Gson TypeToken that captures the OneClickPayContext type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;

public final class OneClickPayContextTypeToken extends TypeToken<OneClickPayContext> {
}
