/*
 * Wraps PayResultEvent in a Gson TypeToken for type-aware Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public final class PayResultEventToken extends TypeToken<EcomPaymentInterceptor.PayResultEvent> {}
