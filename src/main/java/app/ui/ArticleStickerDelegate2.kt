/*
 * Answers publisher queries from the service's storage. It mixes in-memory caches, persisted Keva
 * flags and tasks queued on an IO scheduler. canPublish applies a pending enable reset from the
 * service before it reads the cached config.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * [ArticlePublisher2] backed by the [ArticleStickerStorage] of [service].
 */
class ArticleStickerDelegate2(
    private val service: ArticleStickerServiceImpl2,
) : ArticlePublisher2 {

    override fun hide() {
        service.storage.enableStateCache.set(true)
        ArticleStickerStorage.enableLiveData.postValue(true)
        IoScheduler2.get().execute(
            MarkEntranceClickedTask.INSTANCE,
        )
    }

    override fun isEnabled(): Boolean = FeatureSetting54.isFeatureEnabled()

    override fun markReEditGuide() {
        IoScheduler2.get().execute(
            MarkReEditGuideTask.INSTANCE,
        )
    }

    override fun createBinding(root: FrameLayout): ArticleStickerBinding2 =
        ArticleStickerBinding2(root, service.storage)

    override fun shouldShowReEditGuide(): Boolean {
        // Falls back to the persisted flag when nothing is cached in memory.
        val shown = service.storage.reEditGuideShownState.get() ?: runCatching {
            val value = ArticleStickerStorage.getKeva()
                .getBoolean("STORAGE_KEY_ARTICLE_STICKER_RE_EDIT_GUIDE_SHOWN", false)
            service.storage.reEditGuideShownState.set(value)
            value
        }.getOrNull()
        // Only a stored true hides the guide; false or null shows it.
        return shown != true
    }

    override fun hasArticleSticker(model: VideoPublishEditModel?): Boolean {
        if (model == null) {
            return false
        }
        // The model is searched in three places, in order: the video sticker model, the
        // album-level engine info, then each image in the album.
        if (model.creativeModel?.stickerModel?.articleStickers?.isNotEmpty() == true) {
            return true
        }
        if (model.creativeModel?.imageAlbumModel?.stickerInfoNewEngine?.articleStickers?.isNotEmpty() == true) {
            return true
        }
        return model.creativeModel?.imageAlbumModel?.imageList?.any {
            it.stickerInfoNewEngine?.articleStickers?.isNotEmpty() == true
        } == true
    }

    override fun canPublish(): Boolean {
        // The outer check avoids locking in the common case. The inner recheck under the lock
        // makes sure only one caller on this delegate applies the reset.
        if (service.resetPending.get()) {
            synchronized(this) {
                if (service.resetPending.get()) {
                    service.storage.updateEnableState(false)
                    service.resetPending.set(false)
                }
            }
        }
        val response = service.storage.getCachedConfig()
        // isEnable must be exactly true; null counts as disabled.
        return response != null && response.isEnable == true
    }

    override fun isPublishing(): Boolean {
        val enableSafeRect = ArticleStickerSettingsConfig.getConfig().enableStickerImageSafeRect
        // An unset setting counts as true, as does 1; any other value gives false.
        return enableSafeRect == null || enableSafeRect == 1
    }
}
