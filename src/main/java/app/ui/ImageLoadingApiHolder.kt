/*
 * Wraps IMImageLoadingApi.getInstance() in a lazyExpr value, which both image listeners read
 * through api.value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMImageLoadingApi

object ImageLoadingApiHolder {

    @JvmField
    val api: DeferredValue2<IMImageLoadingApi?> = lazyExpr {
        IMImageLoadingApi.getInstance()
    }
}
