/*
 * Stores live photo preferences in a lazily opened Keva repo; the preview mode is read back as an
 * enum ordinal.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode

object LivePhotoKeva {

    private val kevaRepo by lazy { Keva.getRepo("LivePhotoKeva") }

    fun getKeva(): Keva = kevaRepo

    fun getPreviewMode(): LivePhotoPreviewMode {
        // 不支持记忆模式，保持默认预览模式为实况照片
        return if (!LivePhotoRememberModeSwitch.isLivePhotoRememberLastModeEnabled()) {
            LivePhotoPreviewMode.LIVE_PHOTO
        } else LivePhotoPreviewMode.values().let {
            // With nothing stored, the default 0 selects the first LivePhotoPreviewMode entry.
            val mode = kevaRepo.getInt("last_used_live_photo_preview_mode", 0)
            // A stored value outside the enum's indices, such as -1, falls back to LIVE_PHOTO.
            if (mode in it.indices) it[mode]
            else LivePhotoPreviewMode.LIVE_PHOTO
        }
    }

    fun setHasLivePhotoScanned(scanned: Boolean) {
        MvLogUtils.logI(LogModule.ALBUM, "LivePhotoKeva", "setHasLivePhotoScanned $scanned")
        kevaRepo.storeBoolean("has_live_photo_scanned", scanned)
    }
}
