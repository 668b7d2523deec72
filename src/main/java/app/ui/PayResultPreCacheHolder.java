/*
 * Holds one shared ECPayResultPreCache, built once from EmptyList2.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.ECPayResultPreCache;

public final class PayResultPreCacheHolder {
    public static final ECPayResultPreCache instance = new ECPayResultPreCache(EmptyList2.INSTANCE);
}
