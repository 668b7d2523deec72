/*
 * Hosts the sticker editor for one photo in an image post. onCreate inflates the sticker layer
 * from a ViewStub and builds a StickerEngine from per-type configs. It then wires that engine to
 * gestures, global sticker changes and the filter panel. Most other methods forward to that
 * engine, so they assume onCreate has run; some check the lateinit fields first and return null or
 * do nothing instead. Sticker edits are written into the photo's SingleImageData and mirrored into
 * the matching album image of the publish model. Saved stickers are re-committed in two one-shot
 * passes, with force-render text stickers kept apart from the rest.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.IArticleStickerComponentService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * diContainer supplies every injected service below. stubView must hold a layout whose root is a
 * FrameLayout, because createEditor casts the inflated view to that type.
 */
class StickerCreativeComponent(
    override val diContainer: DiContainer,
    private val stubView: ViewStub,
    private val rootLayout: FrameLayout,
    private val creativeInfo: CreativeInfo,
    private val publishViewData: SingleImageData,
    private val isEditable: () -> StickerEditHost
) : BaseComponent(), Component, DiContainerOwner, ModelUpdater {

    /**
     * Set on the first deselectAll call, so later calls return at once. It is never reset, so
     * saved stickers are committed at most once per instance.
     */
    private var alreadyDeselectAll = false
    /**
     * One-shot guard for commitForceRenderStickers, following the same pattern as
     * alreadyDeselectAll.
     */
    private var alreadyOnResume = false
    /**
     * Root of the inflated sticker layer, assigned inside createEditor. Several getters check
     * whether it is initialized to tell whether onCreate has run.
     */
    lateinit var showStickerRemove: FrameLayout
    /**
     * Engine returned by createEditor in onCreate. Methods that use it without an isInitialized
     * check throw UninitializedPropertyAccessException if called before then.
     */
    lateinit var showSticker: StickerEngine

    /**
     * Resolved eagerly when the component is constructed and may be null, so every read goes
     * through a safe call.
     */
    var photoModeViewModel: PhotoModeViewModel? = diContainer.resolve(null, PhotoModeViewModel::class.java)
    private val gestureService: IGestureService by diContainer.inject(IGestureService::class.java, null)
    val publishEditModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    /**
     * The injectOptional properties may be null; callers use safe calls and skip the work when a
     * service is absent.
     */
    val addYoursApi: EditAddYoursStickerApi? by diContainer.injectOptional(EditAddYoursStickerApi::class.java, null)
    val imageGlobalStickerApi: GlobalEditStickerNewEngineApi? by diContainer.injectOptional(GlobalEditStickerNewEngineApi::class.java, null)
    /**
     * These lazy helpers each receive this component and are created on first access, not at
     * construction.
     */
    val stickerEditCallbacks: StickerCallbackManager by lazy { StickerCallbackManager(this) }
    val stickerLayoutState: StickerLayoutState by lazy { StickerLayoutState(this) }
    val stickerOverlayState: StickerOverlayState by lazy { StickerOverlayState(this) }
    val stickerEditorState: StickerEditorState by lazy { StickerEditorState(this) }
    val articleStickerApi: IArticleStickerManagerComponent? by diContainer.injectOptional(IArticleStickerManagerComponent::class.java, null)
    val editSecondPageState: EditSecondPageState? by diContainer.injectOptional(EditSecondPageState::class.java, null)
    val stickerViewModule: StickerViewModule by lazy { createStickerViewModule() }
    /**
     * Built during construction, so reading publishEditModel here resolves that injected model as
     * soon as the component is created.
     */
    val stickerPublishHelper = StickerPublishHelper(publishEditModel)
    val isolateClipEditApi: ImageIsolateClipEditApi? by diContainer.injectOptional(ImageIsolateClipEditApi::class.java, null)

    /**
     * Null when the view model was not resolved or holds no sticker state.
     */
    fun getCurrentStickerData() = photoModeViewModel?.getStickerState()?.value

    fun getStickerApi(): Component = this

    override fun getApiComponent(): ApiComponent {
        getStickerApi()
        return this
    }

    fun createStickerViewModule(): StickerViewModule = StickerViewModuleImpl(this)

    private fun createStickerEditCallback(): StickerEventListener = ImageStickerEditCallback(this)

    private fun isForceEffectRender(model: TextStickerModel): Boolean = model.forceEffectRender

    /**
     * Steps run in this order: per-type configs, editor config, view inflation, handler creation,
     * listener and gesture registration, initService, then the global and article hooks. A
     * ViewStub can be inflated only once, so calling this a second time would fail at inflate.
     */
    private fun createEditor(): StickerEngine {
        val mentionScaleRange = StickerScaleDefaults.getScaleRange()
        val hashtagSingleConfig = StickerTypeConfig(
            StickerType4.PICTURE_HASHTAG_SINGLE, 35, true, true, true, true, true, arrayListOf(2), null,
            false, false, false, false, false, false, StickerLayerConfig(4), false
        )
        val hashtagEmbedConfig = StickerTypeConfig(
            StickerType4.PICTURE_HASHTAG_EMBED, 35, true, true, true, false, true, arrayListOf(2), null,
            false, false, false, false, false, false, StickerLayerConfig(3), false
        )
        // Text stickers scale from 0.2x to 10x. Mention stickers take their range from
        // StickerScaleDefaults, and article stickers use 0.75x to 3x below.
        val textScaleRange = Pair(0.2f, 10.0f)
        val textEffectEnabled = TextEffectRenderConfig.isEnabled(publishEditModel)
        val textEffectLayerEnabled = TextEffectRenderConfig.isEnabled(publishEditModel)
        val textConfig = StickerTypeConfig(
            StickerType4.TEXT, 0, true, true, true, true, true, arrayListOf(2, 1), textScaleRange,
            true, false, false, textEffectEnabled, false, false, StickerLayerConfig(6), textEffectLayerEnabled
        )
        val mentionConfig = StickerTypeConfig(
            StickerType4.MENTION, 0, false, false, false, false, true, arrayListOf(2), mentionScaleRange,
            false, false, true, true, false, false, StickerLayerConfig(5), false
        )
        // Article support is added only when the component service exists and supplies a layer
        // config. Otherwise typeConfigs holds just the four fixed types.
        var articleConfig: StickerTypeConfig? = null
        val componentService: IArticleStickerComponentService? = ArticleStickerComponentServices.lazyService.value
        if (componentService != null) {
            val articleLayer = componentService.getLayerConfig()
            if (articleLayer != null) {
                val articleScaleRange = Pair(0.75f, 3.0f)
                articleConfig = StickerTypeConfig(
                    StickerType4.ARTICLE, 0, true, true, true, true, true, arrayListOf(2), articleScaleRange,
                    false, false, false, false, false, false, articleLayer, false
                )
            }
        }
        // The list order is hashtag single, hashtag embed, text, mention, then article when
        // present.
        val typeConfigs = arrayListOf(hashtagSingleConfig, hashtagEmbedConfig, textConfig, mentionConfig)
        if (articleConfig != null) {
            typeConfigs.add(articleConfig)
        }
        val stickerDir = CreativeServices.get().getEditService().pathService
            .getDirPath(creativeInfo, ResourceDirType.IMAGE_STICKER, "", true)

        // The image is the "A" image of an A/B roll when its index in the album matches.
        val isAbRollImage = if (AbRollConfig.isEnabled(publishEditModel)) {
            val model = publishEditModel
            // Any null link in the chain (no A/B struct, no album model or no image list) leaves
            // abRollImage null, and the comparison below then yields false.
            val abRollImage = model.creativeModel.abRollStruct?.abRollInfoA?.let { abRollInfoA ->
                val index = abRollInfoA.index
                model.creativeModel.imageAlbumModel?.imageList?.let { ListProtector.get(it, index) }
            }
            // The == operator uses equals(), so the match depends on SingleImageData equality
            // rather than on identity.
            publishViewData == abRollImage
        } else {
            false
        }
        val notTemplate = !PhotoTemplateConfig.isPhotoTemplate(publishEditModel)
        val isTemplate = PhotoTemplateConfig.isPhotoTemplate(publishEditModel)
        // Templates start z-ordering at the configured start index; other photos start at 0.
        val zStartIndex = if (PhotoTemplateConfig.isPhotoTemplate(publishEditModel)) ZIndexConfig.getStartIndex() else 0
        val fixZIndex = SettingsProvider.getInstance().getBooleanValue(31744, "tt_photo_template_fix_z_index", true, true)
        val fixZEndIndex = SettingsProvider.getInstance().getBooleanValue(31744, "tt_photo_template_fix_z_index", true, true)
        val allowForceModel = TextEffectRenderConfig.isEnabled(publishEditModel)
        val editorConfig = StickerEditorConfig(
            0, stickerDir, null, 0, null, null, false, false, false, true, typeConfigs,
            EditorType.IMAGE_NON_GLOBAL_EDIT, fixZIndex, isAbRollImage, notTemplate, isTemplate,
            zStartIndex, fixZEndIndex, allowForceModel
        )
        // The inflated root is cast to FrameLayout, so the cast throws if this layout has any
        // other root type.
        stubView.layoutResource = R.layout.fff
        // Assigned before the handler is built, because the handler receives this view.
        showStickerRemove = stubView.inflate() as FrameLayout
        val activity: Activity = ComponentExtensions.getActivity(this)
        val createEditorSevice = EditorStickerHandler(
            editorConfig,
            this,
            activity,
            showStickerRemove,
            rootLayout,
            stickerViewModule
        )
        createEditorSevice.addListener(createStickerEditCallback())
        // Routes touch gestures to the handler's gesture listener through the shared gesture
        // service.
        gestureService.register(GestureInteractItem(250, createEditorSevice.gestureListener))
        createEditorSevice.initService()

        // With the article feature on, updates are tied to the component lifecycle; otherwise the
        // plain observe overload is used. Either way, nothing is observed when the global sticker
        // API is absent.
        if (ArticleStickerState.isEnabled()) {
            imageGlobalStickerApi?.observeWithLifecycle(lifecycle, this) { createEditorSevice.onGlobalStickerChanged(it) }
        } else {
            imageGlobalStickerApi?.observe(this) { createEditorSevice.onGlobalStickerChanged(it) }
        }

        val articleStickerService = ArticleStickerServiceProvider.get()
        if (articleStickerService != null && articleStickerService.isEnabled()) {
            // Clicking an article sticker calls refreshStickers, which asks the article API to
            // refresh.
            ArticleStickerInjector(createEditorSevice).getStickerManager().onArticleStickerClick = { refreshStickers() }
        }
        return createEditorSevice
    }

    /**
     * createEditor must finish before bindStickerCallbacks, because setEditable only acts once
     * showStickerRemove exists.
     */
    override fun onCreate() {
        super.onCreate()
        showSticker = createEditor()
        bindStickerCallbacks()
    }

    private fun bindStickerCallbacks() {
        // The sticker layer is hidden while the filter panel shows and shown again when it closes.
        // Without an EditSecondPageState, nothing is observed.
        editSecondPageState?.observe(listOf(FilterPanelShowProperty.INSTANCE), this) { state ->
            setEditable(!state.isPanelShowing)
        }
    }

    override fun hideOverlay() {
        if (MentionStickerGuard.getChecker().interceptIfNeeded { hideOverlay() }) return
        showSticker.addSticker(StickerType4.MENTION, null, null, "") { }
    }

    override fun commitEdit() {
        showSticker.addSticker(StickerType4.PICTURE_HASHTAG_EMBED, null, null, "") { }
    }

    override fun reset() {
        showSticker.addSticker(StickerType4.PICTURE_HASHTAG_SINGLE, null, null, "") { }
    }

    override fun setEditable(is_visible: Boolean) {
        // INVISIBLE hides the layer but keeps its space in the layout. Before onCreate, the call
        // does nothing.
        if (::showStickerRemove.isInitialized) {
            ViewUtils.setVisibility(if (is_visible) View.VISIBLE else View.INVISIBLE, showStickerRemove)
        }
    }

    override fun refreshStickers() {
        articleStickerApi?.refreshArticleSticker(ComponentExtensions.getContext(this), "2")
    }

    /**
     * Returns null before the layer is inflated instead of throwing.
     */
    override fun getPreviewView(): View? {
        if (::showStickerRemove.isInitialized) {
            return showSticker.getLayerManager().getPreviewView()
        }
        return null
    }

    override fun getContainerView(): View? {
        if (::showStickerRemove.isInitialized) {
            return showSticker.getLayerManager().getContainer().getView()
        }
        return null
    }

    override fun removeListener(callback: StickerEventListener) {
        showSticker.removeListener(callback)
    }

    override fun addListener(callback: StickerEventListener) {
        showSticker.addListener(callback)
    }

    /**
     * Re-commits every saved sticker from the photo's stickerInfoNewEngine into the engine, type
     * by type, on the first call only. Text stickers flagged forceEffectRender are skipped here
     * and handled by commitForceRenderStickers, so between the two methods each saved text sticker
     * is committed once. With no saved info, the flag is still set and nothing is copied.
     */
    override fun deselectAll() {
        if (alreadyDeselectAll) return
        alreadyDeselectAll = true
        publishViewData.stickerInfoNewEngine?.let {
            it.hashStickersSingle.forEach { ty ->
                showSticker.copySticker(ty, CommitMode.COMMIT)
            }
            it.hashStickersEmbed.forEach { ty ->
                showSticker.copySticker(ty, CommitMode.COMMIT)
            }
            it.textStickerModels.forEach { ty ->
                if (!isForceEffectRender(ty)) {
                    showSticker.copySticker(ty, CommitMode.COMMIT)
                }
            }
            it.mentionStickerModels.forEach { ty ->
                showSticker.copySticker(ty, CommitMode.COMMIT)
            }
            it.articleStickers.forEach { ty ->
                showSticker.copySticker(ty, CommitMode.COMMIT)
            }
        }
    }

    /**
     * Commits only the text stickers flagged forceEffectRender. It is one-shot like deselectAll
     * and independent of it, so either method may run first.
     */
    override fun commitForceRenderStickers() {
        if (alreadyOnResume) return
        alreadyOnResume = true
        publishViewData.stickerInfoNewEngine?.let {
            it.textStickerModels.forEach {
                if (isForceEffectRender(it)) {
                    showSticker.copySticker(it, CommitMode.COMMIT)
                }
            }
        }
    }

    override fun addSticker(model: StickerModel) {
        // Creates the sticker info on first use with empty lists. The text sticker list is a
        // CopyOnWriteArrayList, unlike the others.
        if (publishViewData.stickerInfoNewEngine == null) {
            publishViewData.stickerInfoNewEngine =
                ImageStickerInfoNewEngine(
                    mutableListOf(),
                    mutableListOf(),
                    mutableListOf(),
                    mutableListOf(),
                    mutableListOf(),
                    CopyOnWriteArrayList<TextStickerModel>(),
                    mutableListOf(),
                    mutableListOf(),
                    MutableLiveData<Boolean>()
                )
        }
        // The media height follows the image aspect: a width of 1080 with ratio 2 gives 540. The
        // result is truncated by toInt before it is passed to updateMediaSize.
        val y = model.baseModel.containerWidth / publishViewData.editImageInfo.ratio
        val data = model.updateMediaSize(Pair(model.baseModel.containerWidth, y.toInt()))
        // A non-empty model is added under its type. An empty one is treated as a removal and
        // cleared by id.
        if (data.isNotEmptyModel()) {
            publishViewData.stickerInfoNewEngine?.addStickerByType(data)
        } else {
            publishViewData.stickerInfoNewEngine?.clearStickerById(data)
        }
        // The value named index is the album image whose id matches this photo, or null if none
        // does.
        val index = publishEditModel.imageAlbumData?.imageList?.find { it.id == publishViewData.id }
        // Points the album entry at the same sticker info object as publishViewData when the two
        // differ by equals. With no matching album entry, nothing is written.
        if (publishViewData.stickerInfoNewEngine != (index?.stickerInfoNewEngine ?: null) && index != null) {
            index.stickerInfoNewEngine = publishViewData.stickerInfoNewEngine
        }
    }

    override fun createEditListener(): StickerEditListener = ImageStickerEditListener(this)

    override fun getStickerView(): View? {
        if (::showStickerRemove.isInitialized) {
            return showStickerRemove
        }
        return null
    }

    /**
     * Reads from the engine without a guard, so it throws if called before onCreate.
     */
    override fun getStickers(stickerType: StickerType4): List<StickerModel>? {
        return showSticker.getStickersByType(stickerType)
    }

    override fun selectSticker(favoriteAfterCutPageHelper: Int) {
        showSticker.selectSticker(favoriteAfterCutPageHelper, null)
    }

    override fun getAllStickers(): List<StickerModel>? {
        return showSticker.getAllStickers()
    }

    /**
     * Looks the sticker up in the engine using isSignToVideoface as its id.
     */
    override fun getSticker(isSignToVideoface: Int): StickerModel? {
        return showSticker.getStickerById(isSignToVideoface)
    }

    /**
     * Commits a copy of the text sticker through copySticker and casts the result. The cast throws
     * if the engine returns a different model type.
     */
    override fun convertTextSticker(data: TextStickerModel): TextStickerModel {
        return getStickerApi().copySticker(data) as TextStickerModel
    }

    override fun addTextSticker(data: TextStickerData): TextStickerModel {
        val api = getStickerApi()
        api.getCursorRange()
        // The factory output goes through convertTextSticker, so the caller receives whatever
        // copySticker returns for it.
        return api.convertTextSticker(TextStickerFactory.create(data, true, null))
    }

    override fun applyStickerParams(
        show: Boolean,
        text: String,
        index: Int,
        callback: HitResult?,
        param: Int?,
        and_check_media: Int?,
        xPos: Int?,
        yPos: Int?,
        function: PhotoDeviceTracker?
    ) {
        // Guarded on the engine field itself, so before onCreate the parameters are dropped.
        if (::showSticker.isInitialized) {
            showSticker.getLayerManager().applyStickerParams(
                show, text, index, callback, param, and_check_media, xPos, yPos, function
            )
        }
    }

    override fun updateSticker(
        stickerType: StickerType4,
        sticker: StickerModel?,
        text: String,
        callback: (StickerModel) -> Unit
    ) {
        if (!::showStickerRemove.isInitialized) return
        val createEditor = showSticker
        // A null sticker looks up source id -1, and the engine decides what that yields.
        createEditor.addSticker(stickerType, createEditor.getStickerSource(sticker?.id ?: -1), null, text, callback)
    }

    override fun setStickerCallbacks(
        id: Int,
        callbacks: List<(StickerModel) -> Unit>
    ) {
        showSticker.removeStickerCallbacks(id)
    }

    override fun loadStickers(
        stickerType: StickerType4,
        source: StickerSource<out StickerModel>?,
        aUseTrackUiVw: TextEditViewShowParams?,
        text: String,
        function: (StickerModel) -> Unit
    ) {
        // Before the layer exists, the request and its callback are dropped without being queued.
        if (!::showStickerRemove.isInitialized) return
        showSticker.addSticker(stickerType, source, aUseTrackUiVw, text, function)
    }

    override fun <T> getComponent(stickerType: StickerType4): T? {
        // Returns null before onCreate. Otherwise T is whatever findSticker yields for the type.
        if (::showSticker.isInitialized) {
            return showSticker.findSticker(stickerType)
        }
        return null
    }

    override fun copySticker(feed: StickerModel): StickerModel {
        return showSticker.copySticker(feed, CommitMode.COMMIT)
    }

    override fun onPanelClosed() {
        // Nothing to do for this component.
    }

    override fun isMute(): Boolean {
        return showSticker.getLayerManager().isMute()
    }

    override fun getCursorRange(): Pair<Int, Int> {
        return Pair(showStickerRemove.layoutParams.width, showStickerRemove.layoutParams.height)
    }

    override fun removeSticker(view: StickerModel) {
        showSticker.removeSticker(view, CommitMode.COMMIT)
    }

    /**
     * Deletes by id and commits the change immediately.
     */
    override fun deleteStickerAt(exts: Int) {
        showSticker.deleteSticker(exts, null, true, CommitMode.COMMIT)
    }

    override fun observeStickers(listener: StickerChangeListener) {
        // Before onCreate, the listener is neither registered nor stored for later.
        if (::showSticker.isInitialized) {
            showSticker.updateStickers { listener.onStickersChanged(it) }
        }
    }

    /**
     * Builds the mention info for the signed-in user. It holds the avatar thumbnail, the display
     * name (prefixed with @ when the config asks for it) and a description. The font size is 17
     * with large font and 15 otherwise. A missing name becomes an empty string, and with no
     * current user the avatar is null.
     */
    fun createCurrentUserInfo(): MentionStickerUserInfo {
        val currentUser = CreativeServices.get().accountService.currentUser
        val avatar: UrlModel? = currentUser?.avatarThumb
        val name: String? = if (UserNameDisplayConfig.showAtPrefix()) {
            val user = CreativeServices.get().accountService.currentUser
            val resources: Resources = ComponentExtensions.getContext(this).resources
            "@${UserNameFormatter.getDisplayName(user, resources)}"
        } else {
            val user = CreativeServices.get().accountService.currentUser
            val resources: Resources = ComponentExtensions.getContext(this).resources
            UserNameFormatter.getDisplayName(user, resources)
        }
        val textSize = if (UserNameDisplayConfig.useLargeFont()) 17.0f else 15.0f
        val context: Context = ComponentExtensions.getContext(this)
        val user = CreativeServices.get().accountService.currentUser
        val description = "${UserNameFormatter.getDescription(context, user)}"
        return MentionStickerUserInfo(avatar, name ?: "", textSize, description)
    }
}
