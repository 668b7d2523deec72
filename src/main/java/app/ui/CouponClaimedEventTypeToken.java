/*
 * Subclassing Gson's TypeToken records CouponClaimedEvent as the type it reports.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent;

public final class CouponClaimedEventTypeToken extends TypeToken<CouponClaimedEvent> {
}
