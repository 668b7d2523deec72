/*
 * Exposes IMMediaUIBridgeApi.instance() as bridge through a LazyFactory2 property delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaUIBridgeApi

object IMMediaUIBridgeHolder {
    val bridge by LazyFactory2.createLazy {
        IMMediaUIBridgeApi.instance()
    }
}
