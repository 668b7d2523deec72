/*
 * Resolves IMLiveDataService through pluggableSpiForReal on first access and keeps it, null when
 * the lookup yields no instance.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.live.IMLiveDataService

object LiveDataServiceHolder {

    val service: Lazy<IMLiveDataService?> = LazyFactory2.createLazy {
        pluggableSpiForReal(IMLiveDataService::class.java) as? IMLiveDataService
    }
}
