/*
 * Gson type token that captures the CouponClaimedEvent type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent;

public final class CouponClaimedTypeToken extends TypeToken<CouponClaimedEvent> {
}
