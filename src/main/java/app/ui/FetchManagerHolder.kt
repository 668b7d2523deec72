/*
 * The fetchManager getter returns fetchManagerLazy.value, built by the pluggableSpi lookup given
 * to LazyFactory2.create; it is nullable, so callers such as IMVideoPreloader must handle a
 * missing manager.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.service.IAwemeFetchManager
import X.LazyFactory2

internal object FetchManagerHolder {
    private val fetchManagerLazy = LazyFactory2.create {
        pluggableSpi(IAwemeFetchManager::class.java)
    }

    @JvmStatic
    val fetchManager: IAwemeFetchManager?
        get() = fetchManagerLazy.value
}
