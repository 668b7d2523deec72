/*
 * Reacts to forward-media callbacks by starting a publish: onMediaSelected and onMediaRemoved both
 * go through startPublish, which tags the edit model, clears isReady and launches the normal or
 * story publish on a coroutine. The edit model, scene, activity and both publish APIs are resolved
 * from diContainer through DiProvider delegates. updateEditModel and fillMusic write tracking
 * flags, video length and music into the shared VideoPublishEditModel.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.adaptation.TikTokSAARootGroupScene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardConfig
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.lightening.publish.LighteningPublishApiComponent
import com.ss.android.ugc.gamora.editor.lightening.publish.LighteningQuickPostApiComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnThisDayComponent(override val diContainer: DiContainer) : BaseComponent(), DiContainerOwner, ForwardMediaCallback {

    // 转发入参
    val forwardConfig: ForwardConfig by DiProvider.inject(diContainer, ForwardConfig::class.java, null)

    // 页面场景
    val rootScene: TikTokSAARootGroupScene by DiProvider.inject(diContainer, TikTokSAARootGroupScene::class.java, null)

    // 发布数据模型
    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    // 页面
    val activity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)

    // 普通发布
    val normalPublishApi: LighteningQuickPostApiComponent by DiProvider.inject(diContainer, LighteningQuickPostApiComponent::class.java, null)

    // Story发布
    val storyPublishApi: LighteningPublishApiComponent by DiProvider.inject(diContainer, LighteningPublishApiComponent::class.java, null)

    /**
     * Volatile because it is cleared on the caller's thread while publish work runs on
     * ApplicationScope.dispatcher; the private setter keeps all writes inside this class.
     */
    @Volatile
    var isReady = false
        private set

    private fun startPublish(forwardMedia: ForwardMedia, isStoryForward: Boolean) {
        // Read on the calling thread before launching, so the job works with the context captured
        // when the callback fired.
        val context = rootScene.requireSceneContext()

        model.creativeModel.onThisDayData.leftWay = "on_this_day_slider_post"

        // Reset before each launch, so readers see the component as not ready once a publish has
        // been started.
        isReady = false

        // A new scope is built per call and not kept, so the launched job cannot be cancelled from
        // this component.
        CoroutineScope(ApplicationScope.dispatcher).launch {
            if (isStoryForward) {
                startStoryPublish(forwardMedia, context)
            } else {
                startNormalPublish(forwardMedia, context)
            }
        }
    }

    /**
     * 更新edit model mob相关字段
     */
    fun updateEditModel(isStoryForward: Boolean, forwardMedia: ForwardMedia) {
        // A story_archive entry keeps its enterFrom; every other entry is relabelled as
        // on_this_day_page.
        if (model.enterFrom != "story_archive") {
            model.enterFrom = "on_this_day_page"
        }
        // Exactly one of the two flags is set per call, chosen by isStoryForward; the other is
        // left as it was.
        model.creativeModel.onThisDayData.also {
            if (isStoryForward) {
                it.setPublishStoryFromOnThisDayPage(true)
            } else {
                it.setPublishNormalFromOnThisDayPage(true)
            }
        }
        // Non-positive source durations fall back to 15_000, e.g. 0 becomes 15_000 while 8_000
        // stays 8_000.
        val duration = forwardMedia.video.sourceDuration.let { if (it > 0) it else 15_000 }
        model.setVideoLength(duration)
    }

    /**
     * 填充默认音乐
     */
    fun fillMusic(forwardMedia: ForwardMedia) {
        // When the flag is set, the music already on the model is left untouched.
        if (MusicUnavailableCheck.getFlag()) return
        val musicBuzModel = model.creativeModel.musicBuzModel
        val forwardMusic = forwardMedia.forwardMusic
        // A missing forward music or a non-numeric id such as "abc" yields 0L.
        val musicId = forwardMusic?.musicId?.toLongOrNull() ?: 0L
        // Only the id varies; every other argument is a fixed empty or default value, so any
        // earlier music object is replaced outright.
        musicBuzModel.music = MusicObject(
            musicId, null, null, 0, 0, 0, null, null, null, false, null, null,
            false, false, null, false, false, "", null, null, 0L, 0, null, null, 0, false, false, null, 0, 0, null,
            0, false, false, null, null, false, 0f, null, null, 0, null, 0, 0, false, false, null, null, null, 0,
            false, false, null, null, null, false, 0, false, null, 0L, 0L, MusicCompatModel(null),
        )
        musicBuzModel.musicType = 1
    }

    /**
     * Selecting media runs the normal publish path.
     */
    override fun onMediaSelected(forwardMedia: ForwardMedia) {
        startPublish(forwardMedia, false)
    }

    /**
     * Removal runs the story publish path with the given media.
     */
    override fun onMediaRemoved(forwardMedia: ForwardMedia) {
        startPublish(forwardMedia, true)
    }

    fun getApiSelf(): ForwardMediaCallback = this

    override val apiComponent: ApiComponent
        get() {
            getApiSelf()
            return this
        }

    fun elapsedSince(startTime: Long): Long = System.currentTimeMillis() - startTime
}
