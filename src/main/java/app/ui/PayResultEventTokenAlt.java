/*
 * Another Gson TypeToken for PayResultEvent, the same type that PayResultEventToken captures.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;

public final class PayResultEventTokenAlt extends TypeToken<EcomPaymentInterceptor.PayResultEvent> {}
