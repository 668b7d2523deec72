/*
 * Returns the photo-mode publish preview config from settings, which is read once and lazily. When
 * the lookup yields null, it falls back to an all-false config with zero.
 */
package app.ui

import com.ss.android.ugc.aweme.image.experiment.PhotoModePublishPreviewConfig

object PhotoModePreviewConfigProvider {
    fun getPhotoModePublishPreviewConfig(): PhotoModePublishPreviewConfig {
        // The fallback is built again on every call that finds no setting.
        return photoModeConfigLazy.value
            ?: PhotoModePublishPreviewConfig(false, false, false, 0)
    }

    val photoModeConfigLazy: Lazy2<PhotoModePublishPreviewConfig?> = LazyFactory2.create { SettingService.getInstance().getValueSafely(PhotoModePublishPreviewConfig::class.java) }
}
