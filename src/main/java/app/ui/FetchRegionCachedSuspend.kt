package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import kotlinx.coroutines.CoroutineScope

// Refreshes the cached region from the region currently held.
val refreshCachedRegion: suspend CoroutineScope.() -> Unit = {
    PaymentCacheHelper.region = PaymentCacheHelper.cacheRegion(PaymentCacheHelper.region)
}
