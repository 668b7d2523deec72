/*
 * Holds one shared IMHostRouteApi supplier built by LazyFactory2.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostRouteApi

object IMHostRouteHolder {
    val routeApi: DeferredValue2<IMHostRouteApi> = LazyFactory2.create { IMHostRouteApi() }
}
