/*
 * Wraps CommonPayResultEvent in a Gson TypeToken so the nested type reaches Gson intact.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public final class CommonPayResultEventToken extends TypeToken<EcomPaymentInterceptor.CommonPayResultEvent> {}
