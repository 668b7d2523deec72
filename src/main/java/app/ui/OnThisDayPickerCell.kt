/*
 * Binds the celebration page's add-media text view to one of two flows. All inputs come from the
 * dependency container. bindText chooses a label, then hands postWhenLaidOut an action that runs
 * farewellScope before starting the chosen flow. The select-more flow logs events and launches the
 * photo chooser with a bundle of limits. The other flow asks OnThisDayService to open a material
 * selection scene, passing either stored medias or the current forward medias.
 */
package app.ui

import android.os.Bundle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.onthisday.OnThisDayService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.tiktok.lite.R
import java.io.Serializable

/**
 * 纪念日页面的素材选择组件。
 *
 * 可启动选照片器（[MvChoosePhotoActivity]），或通过 [OnThisDayService] 打开素材选择场景。
 */
class OnThisDayPickerCell(override val diContainer: DiContainer) :
    BaseComponent3(), ApiComponentOwner, TuxTextBinder {

    /**
     * This value, looked up under the name celebration_type, drives the max count, the select-more
     * check, the new-style switch and the stored media lookup.
     */
    val celebrationType: Int by DiProvider.provide(diContainer, Int::class.javaObjectType, "celebration_type")

    private val forwardConfig: ForwardConfig by DiProvider.provide(diContainer, ForwardConfig::class.java, null)

    private val shortVideoContext: ShortVideoContext? by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)

    private val model: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Its size goes to the select-more check. When no stored medias exist, it is also passed as
     * both media arguments.
     */
    private val forwardMedias: List<ForwardMedia> by DiProvider.provide(diContainer, List::class.java, null)

    private val rootScene: TikTokSAARootGroupScene by DiProvider.provide(diContainer, TikTokSAARootGroupScene::class.java, null)

    /**
     * Read from config on first access and cached afterward.
     */
    private val maxSelectCount: Int by lazy { OnThisDayConfig.maxSelectCount(celebrationType) }

    override fun getApiComponent(): ApiComponent {
        self()
        return this
    }

    /**
     * Without content this is false. Otherwise the shared checker decides, and a missing checker
     * also gives false.
     */
    private fun canSelectMore(hasContent: Boolean): Boolean {
        if (!hasContent) {
            return false
        }
        val checker = SelectMoreCheckerHolder.checker
        return checker?.shouldShowSelectMore(celebrationType, forwardMedias.size) ?: false
    }

    /**
     * 可继续选择素材且未启用新样式时显示一种文案，否则显示另一种，并分别绑定回调。
     */
    override fun bindText(
        textView: TuxTextView,
        hasContent: Boolean,
        lifecycleScope: CellScope,
        farewellScope: Function0<Unit>
    ) {
        // The select-more flow needs content, checker approval and the new style turned off. Every
        // other case falls through to the material selection scene.
        val showCelebration = canSelectMore(hasContent) && !CelebrationParamsProvider.isOtdNewStyleEnabled(celebrationType);
        if (showCelebration) {
            textView.setText(R.string.dxb);
            postWhenLaidOut({
                farewellScope.invoke()
                onSelectMoreClick()
            }, textView);
            // Returning here stops the fallback text and action from replacing the ones just
            // bound.
            return;
        }
        textView.setText(R.string.lz6);
        postWhenLaidOut({
            farewellScope.invoke()
            openMaterialSelectScene()
        }, textView);
    }

    private val selectBundle: Bundle
        get() {
            val bundle = Bundle()
            // The limit is one below the configured max for both photos and videos. For example, a
            // max of 10 gives a limit of 9. Both minimums are 0.
            val selectLimit = maxSelectCount - 1
            bundle.putInt("key_photo_select_min_count", 0)
            bundle.putInt("key_video_select_min_count", 0)
            bundle.putInt("key_photo_select_max_count", selectLimit)
            bundle.putInt("key_video_select_max_count", selectLimit)
            // This changes the context object held by the container, so other holders see the new
            // value. A null context skips the assignment.
            shortVideoContext?.enterFrom = "on_this_day_page"
            putShortVideoContext(bundle, "key_short_video_context", shortVideoContext)
            bundle.putInt("key_default_landing_tab", LandingTab.ALL.type)
            bundle.putInt("key_choose_scene", 47)
            return bundle
        }

    /**
     * 上报点击事件后启动选照片器进行素材选择。
     */
    fun onSelectMoreClick() {
        OnThisDayLogger.reportEvent(model.creativeModel, "click_select_more")
        OnThisDayLogger.reportUploadEntrance(model.creativeModel, "on_this_day_page")
        // 读取选照片器的页面 ID，结果未使用。
        MvChoosePhotoActivity._pnsPageId

        // The 12356 value passed here is also used in both service launches below.
        ActivityNavigator.launchForResult(
            rootScene.requireActivity(),
            selectBundle,
            37,
            12356
        );
    }

    fun openMaterialSelectScene() {
        val service = ServiceManager.get().getService(OnThisDayService::class.java)
        // Looks up medias stored for this celebration type. The entry holds a full list and an
        // optional default list.
        val mediaEntry = ForwardMediaRepo.getMediaEntry(celebrationType)
        val (allMedias, defaultMedias) = mediaEntry.allMedias to mediaEntry.defaultMedias

        // No medias available: pass the current forward medias instead.
        if (allMedias.isNullOrEmpty()) {
            service.startMaterialSelectScene(
                rootScene,
                forwardMedias,
                forwardMedias,
                forwardConfig,
                shortVideoContext,
                2,
                12356,
                celebrationType
            );
            return;
        }

        // Pass the medias through the arguments bundle.
        val args = Bundle()
        // The runtime list object must implement Serializable for this cast to succeed.
        putSerializable(args, "all_select_model", allMedias as Serializable)
        // If there is no default selection, only the full list goes into the arguments.
        if (defaultMedias != null) {
            putSerializable(args, "default_select_model", defaultMedias as Serializable)
        }

        service.startMaterialSelectScene(
            rootScene,
            args,
            forwardConfig,
            shortVideoContext,
            2,
            12356,
            celebrationType
        );
    }

    /**
     * getApiComponent calls this and ignores the result.
     */
    fun self(): TuxTextBinder {
        return this;
    }
}
