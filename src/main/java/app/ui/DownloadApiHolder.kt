/*
 * Resolves IMDownloadAPI from ServiceRegistry on the first read of value and caches the result,
 * even when it is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMDownloadAPI

internal object DownloadApiHolder {
    private val lazyApi: Lazy<IMDownloadAPI?> = lazy {
        ServiceRegistry.findOrNull(IMDownloadAPI::class.java)
    }
    val value: IMDownloadAPI? get() = lazyApi.value
}
