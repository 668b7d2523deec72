/*
 * Holds one shared bridge value, built from IIMCameraAlbumUpdateBridge.instance() through
 * LazyFactory2.createLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IIMCameraAlbumUpdateBridge

object CameraAlbumBridgeHolder {
    val bridge: DeferredValue2<IIMCameraAlbumUpdateBridge> = LazyFactory2.createLazy {
        IIMCameraAlbumUpdateBridge.instance()
    }
}
