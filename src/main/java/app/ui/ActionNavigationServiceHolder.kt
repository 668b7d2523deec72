/*
 * Exposes the IActionNavigationService implementation looked up through pluggableSpiForReal,
 * deferred behind lazyService.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.deeplink.IActionNavigationService

object ActionNavigationServiceHolder {
    @JvmField
    val lazyService = LazyFactory2.lazyOf { pluggableSpiForReal(IActionNavigationService::class.java) }

    /**
     * Reads lazyService.value on each access, and callers must handle a null result.
     */
    @JvmStatic
    val actionNavigationService: IActionNavigationService?
        get() = lazyService.value
}
