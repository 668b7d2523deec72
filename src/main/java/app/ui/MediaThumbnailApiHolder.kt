package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaThumbnailBridgeApi

object MediaThumbnailApiHolder {
    /**
     * The lookup runs once, on first access. Its result, null included, is reused after that.
     */
    private val thumbnailApi by lazy { LegoServiceManager.of(IMMediaThumbnailBridgeApi::class.java) }

    fun getThumbnailApi(): IMMediaThumbnailBridgeApi? = thumbnailApi
}
