/*
 * Resolves the media creation bridge API once, on first access, through serviceSafely.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaCreationBridgeApi

object MediaCreationBridgeProvider {

    val bridgeApi by lazy { serviceSafely<IMMediaCreationBridgeApi> {  } }
}
