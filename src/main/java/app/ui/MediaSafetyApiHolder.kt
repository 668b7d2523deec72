package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaSafetyBridgeApi

object MediaSafetyApiHolder {
    /**
     * The lookup runs once, on first access. Its result, null included, is reused after that.
     */
    private val safetyApi by lazy { LegoServiceManager.of(IMMediaSafetyBridgeApi::class.java) }

    fun getSafetyApi(): IMMediaSafetyBridgeApi? = safetyApi
}
