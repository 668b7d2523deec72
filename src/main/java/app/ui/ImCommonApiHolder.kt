/*
 * Wraps the pluggableSpi lookup of IMCommonApi in a deferred value typed nullable for when no
 * provider exists.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.IMCommonApi

object ImCommonApiHolder {
    val lazyApi: DeferredValue2<IMCommonApi?> =
        LazyFactory2.create { pluggableSpi(IMCommonApi::class.java) }
}
