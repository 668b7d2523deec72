/*
 * Lets the user add, list and commit text stickers over an image, with at most 35 text stickers
 * allowed. Its dependencies come from the DI container. stickerManager is built by createEditor,
 * which also uses stickerSession, registers a text-sticker listener and adds a gesture item to the
 * gesture service. gestureItem is assigned only inside createEditor, so setGestureEnabled and
 * onDestroy affect gestures only once the engine has been created. onDestroy unregisters the item
 * and clears it.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout

import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R

class CommentImageEditComponent(
    override val diContainer: DiContainer,
    private val scene: BaseScene3,
    private val stickerLayout: FrameLayout,
    private val overlayLayout: FrameLayout,
) : BaseComponent2(), CommentImageEditApi, DiContainerOwner {

    val editPreviewApi: CropView by DiProvider.injectApi(diContainer, CropView::class.java, null)

    val model: ImageEditModel2 by DiProvider.inject(diContainer, ImageEditModel2::class.java, null)

    private val activity: Activity by DiProvider.inject(diContainer, Activity::class.java, null)

    private val gestureService: GestureInteractCallback by DiProvider.inject(diContainer, GestureInteractCallback::class.java, null)

    val topBarApi: PanelVisibility by DiProvider.inject(diContainer, PanelVisibility::class.java, null)

    val bottomBarApi: TextEditPanel by DiProvider.injectApi(diContainer, TextEditPanel::class.java, null)

    val textEditPanelApi: StickerEditorView by DiProvider.injectApi(diContainer, StickerEditorView::class.java, null)

    val videoPublishEditModel: VideoPublishEditModel by LazyFactory2.create { diContainer.invoke(VideoPublishEditModel::class.java) }

    /**
     * The session comes from createStickerSession. It is handed to StickerManager in createEditor,
     * and addTextSticker sets its current input.
     */
    private val stickerSession: StickerSession by LazyFactory2.create { createStickerSession() }

    /**
     * Built by createEditor, which also registers this component's gesture item as a side effect.
     */
    val stickerManager: StickerEngine by LazyFactory2.create { createEditor() }

    /**
     * Null until createEditor runs and again after onDestroy. While it is null, the gesture
     * toggles do nothing.
     */
    private var gestureItem: GestureInteractItem? = null

    override val apiComponent: ComponentMarker
        get() {
            asApi()
            return this
        }

    /**
     * The limit check counts only TEXT stickers. With 35 already present, the next call shows a
     * toast and returns false without creating anything. Otherwise a sticker with empty text is
     * created and true is returned as soon as createSticker has been called.
     */
    override fun addTextSticker(): Boolean {
        // 如果已经超过了最大值，则认为添加失败了
        if (stickerManager.getStickersByType(StickerType.TEXT).size >= MAX_COUNT) {
            val text = activity.resources.getString(R.string.i1x)
            ToastHelper7.show(
                activity,
                1035,
                CreativeToastBuilder().apply {
                    message(text)
                },
            )

            return false
        }

        stickerManager.createSticker(
            StickerType.TEXT,
            null,
            null,
            "",
        ) {
            // Only a sticker whose layerType is 1 gets an EditTextInput set on the session. Other
            // layer types are created without a current input.
            if (it.layerType == 1) {
                stickerSession.setCurrentInput(EditTextInput(it))
            }
        }

        return true
    }

    /**
     * Each model replaces its counterpart in the engine in COMMIT mode, in list order. An empty
     * list changes nothing.
     */
    override fun commitTextStickers(textStickerModels: List<TextStickerModel>) {
        if (textStickerModels.isNotEmpty()) {
            textStickerModels.forEach {
                stickerManager.replaceSticker(it, CommitMode.COMMIT)
            }
        }
    }

    /**
     * The index is passed straight to the engine's addSticker in COMMIT mode, with the boolean
     * flag set to true.
     */
    override fun selectIndex(index: Int) {
        stickerManager.addSticker(index, null, true, CommitMode.COMMIT)
    }

    /**
     * Every TEXT-type sticker is cast to TextStickerModel. Any entry of another class would throw
     * ClassCastException here.
     */
    override fun getTextStickers(): List<TextStickerModel> {
        return stickerManager.getStickersByType(StickerType.TEXT).map {
            it as TextStickerModel
        }
    }

    /**
     * Each id map the engine emits is passed on unchanged to the caller's callback.
     */
    override fun observeStickerMap(result: (Map<Int, String>) -> Unit) {
        stickerManager.observeIdMap {
            result(it)
        }
    }

    /**
     * The same gesture item is added or removed, so toggling repeatedly reuses one registration
     * object.
     */
    override fun setGestureEnabled(enabled: Boolean) {
        if (enabled) {
            gestureItem?.let { gestureService.addInteractItem(it) }
        } else {
            gestureItem?.let { gestureService.removeInteractItem(it) }
        }
    }

    override fun show() {
        // Visibility 0 is View.VISIBLE, and both the sticker layer and the overlay layer are shown
        // together.
        stickerLayout.setVisibility(0)
        overlayLayout.setVisibility(0)
    }

    override fun hide() {
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and then nulling the item means any later setGestureEnabled call does
        // nothing.
        gestureItem?.let { gestureService.removeInteractItem(it) }
        gestureItem = null
    }

    fun asApi(): CommentImageEditApi {
        return this
    }

    // Fades the view's alpha from its current value to 0
    fun fadeOut(view: View, duration: Long, onStart: () -> Unit, onEnd: () -> Unit): ValueAnimator {
        // The animation starts from the view's current alpha, so a view that is already half faded
        // continues from 0.5 down to 0.
        val animator = ValueAnimator.ofFloat(view.alpha, 0.0F)
        animator.duration = duration
        animator.addUpdateListener { view.alpha = it.animatedValue as Float }
        // The start and end callbacks are passed to FadeOutListener. The animator is returned so
        // the caller can cancel it.
        animator.addListener(FadeOutListener(view, onStart, onEnd))
        animator.start()
        return animator
    }

    /**
     * Builds the header from the account service's current user. The avatar is null when there is
     * no user. The name gets an "@" prefix only when showAtPrefix is true, and falls back to an
     * empty string if it is null.
     */
    fun createUserHeaderInfo(): UserHeaderInfo {
        val currentUser = ServiceLocator30.getInstance().accountService.currentUser
        val avatar: UrlModel? = currentUser?.avatarThumb
        val name: String? = if (UserHeaderStyle.showAtPrefix()) {
            val user = ServiceLocator30.getInstance().accountService.currentUser
            val resources: Resources = ComponentUtils.getContext(this).resources
            "@" + UserNameFormatter.getDisplayName(user, resources)
        } else {
            val user = ServiceLocator30.getInstance().accountService.currentUser
            val resources: Resources = ComponentUtils.getContext(this).resources
            UserNameFormatter.getDisplayName(user, resources)
        }
        // The text size is 17 when large text is enabled, otherwise 15.
        val textSize = if (UserHeaderStyle.useLargeText()) 17.0F else 15.0F
        val context: Context = ComponentUtils.getContext(this)
        val user = ServiceLocator30.getInstance().accountService.currentUser
        val subtitle = "" + UserNameFormatter.getSubtitle(context, user)
        return UserHeaderInfo(avatar, name ?: "", textSize, subtitle, 1087)
    }

    /**
     * Registered on the manager in createEditor, binding engine callbacks back to this component.
     */
    private fun createStickerListener(): StickerListener2 {
        return TextStickerSyncCallback(this, TextStickerModel::class.java)
    }

    fun createTextStickerView(): TextStickerView2 {
        return DefaultTextStickerConfig(this)
    }

    // 创建一个默认的文字贴纸实现
    fun createStickerSession(): StickerSession {
        return TextStickerPanelHandler(this)
    }

    // 创建编辑器相关的公共配置
    fun createEditor(): StickerEngine {
        // This mode is passed to the StickerConfig2 built below.
        val mode = EditorMode.IMAGE_GLOBAL_EDIT
        // 当前界面只支持文字贴纸的配置
        val stickerConfig = StickerConfig(
            StickerType.TEXT,
            MAX_COUNT,
            true,
            true,
            true,
            false,
            true,
            ListUtils.toArrayList(arrayOf(2, 1)),
            Pair(0.5F, 2.0F),
            false,
            false,
            false,
            false,
            true,
            true,
            StickerComponentFactory2(),
            false,
            1603200,
        )
        // Resolves the text-sticker path for the current creative info. It is passed as the second
        // argument of StickerConfig2.
        val p = ServiceLocator30.getInstance().getInfraService().pathService.getPath(
            videoPublishEditModel.creativeInfo,
            PathScene.TEXT_STICKER,
            "",
            true,
        )
        // Applies the layout's bottom offset only when the edit model calls for one; otherwise 0
        // is used.
        val offset = if (EditModelUtils.hasBottomOffset(videoPublishEditModel)) EditLayoutUtils.getBottomOffset() else 0
        val manager = StickerManager(
            activity,
            stickerLayout,
            overlayLayout,
            StickerConfig2(
                0,
                p,
                null,
                0,
                null,
                null,
                false,
                false,
                false,
                false,
                ListUtils.toArrayList(arrayOf(stickerConfig)),
                mode,
                false,
                false,
                false,
                false,
                offset,
                false,
                false,
                911355,
            ),
            stickerSession,
            scene,
        )
        // The listener and gesture item are both registered before initService is called on the
        // manager.
        manager.addListener(createStickerListener())
        gestureItem = GestureInteractItem(
            250,
            manager.listenerHub,
        )
        // The non-null assertion holds because gestureItem was assigned in the statement just
        // above.
        gestureService.addInteractItem(gestureItem!!)
        manager.initService()
        return manager
    }

    companion object {
        /**
         * Used both for the add-time limit check and as the per-type cap in StickerConfig.
         */
        private const val MAX_COUNT = 35
    }
}
