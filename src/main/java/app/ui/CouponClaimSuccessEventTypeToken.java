/*
 * Captures CouponClaimSuccessEvent as a Gson TypeToken so its type survives to runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimSuccessEvent;

public final class CouponClaimSuccessEventTypeToken extends TypeToken<CouponClaimSuccessEvent> {}
