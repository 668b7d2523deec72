/*
 * Coordinates the text-effect panel with the cover text sticker. It holds the effect and
 * font-style lists and two state queues that feed EffectTextPanel. It also lazily builds an
 * EditTextStickerScene rooted in an inflated InnerTextStickerView. EffectTextStyleLoader is given
 * addDefaultEffects and a lambda that downloads items through downloadEffectText. When the panel
 * reports a changed item, updateRank decides whether the cover scene refreshes that effect.
 * applyCoverSettings reads the scene's current text state, writes cover metadata into the models,
 * normalizes the sticker layout and requests the cover render, running the caller's action when
 * that finishes.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel
import com.ss.android.ugc.aweme.editSticker.model.CreateAwemeCoverInfo
import com.ss.android.ugc.aweme.editSticker.model.CreateAwemeCoverTextAttr
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextEffectExtra
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

/**
 * The flags argument is not stored as a property. It is read during construction for inflation,
 * and captured by the lazy cover scene, so its values are fixed when the controller is created.
 */
class EffectTextController(
    val context: HostActivity,
    private val textContainer: ViewGroup,
    private val coverParent: ViewGroup,
    private val previewContainer: ViewGroup,
    val effectTextModel: EffectTextModel,
    val coverModel: PublishCustomCoverModel,
    flags: EffectTextFlags
) {
    val effectItems = mutableListOf<EffectTextItem>()
    /**
     * Shared by reference with the downloadEffectText parser, so downloaded styles and the layout
     * helper see the same list.
     */
    val textStyleItems = mutableListOf<EffectTextFontItem>()
    /**
     * Though lazy, both queues are forced during construction, because the effectDataSource
     * initializer below calls their getters.
     */
    private val effectAdapter = lazy { EffectTextStateQueue<EffectTextItem>() }
    private val textStyleAdapter = lazy { EffectTextStateQueue<EffectTextFontItem>() }
    /**
     * Reads onCoverSelected when it is invoked, not when it is created. A listener assigned after
     * construction is still called, and the call is skipped while none is set.
     */
    private val onCoverChanged: (Boolean) -> Unit = { onCoverSelected?.invoke(it) }
    /**
     * The panel receives both queues, the cover-change forwarder and updateRank as its item-change
     * callback.
     */
    private val effectDataSource = EffectTextPanel(context, getEffectAdapter(), getTextStyleAdapter(), onCoverChanged) { updateRank(it) }
    /**
     * Both paths inflate the same layout without attaching it. The init block attaches it, and the
     * scene later switches its root layout to this view.
     */
    private val coverView: InnerTextStickerView = if (flags.useViewInflater) {
        ViewInflater.inflate(context, R.layout.c6p, coverParent, false) as InnerTextStickerView
    } else {
        ViewUtils2.inflate(ViewUtils2.wrapContext(context), R.layout.c6p, coverParent, false) as InnerTextStickerView
    }

    init {
        coverParent.addView(coverView)
    }

    private val coverPresenter = lazy { createCoverPresenter(flags) }
    /**
     * Created on the first launchFetch call and reused by every later fetch.
     */
    private val downloadScope = lazy { CoroutineLauncher3.CoroutineScope() }
    private val styleLoader = lazy {
        EffectTextStyleLoader(context, ::addDefaultEffects) { item: EffectTextItem -> downloadEffectText(item) }
    }
    private val layoutHelper = lazy { EffectTextLayout(textStyleItems, context.width, context.height) }
    val textHelper = PanelDataHolder(ConfigProvider2.config)
    var currentEffectId: String? = null
    var isCoverChanged = false
    private var coverState: DelayedAction3? = null
    private var coverCallback: FontStyleListener? = null
    private var onCoverUpdate: ((Boolean) -> Unit)? = null
    /**
     * Set by callers to hear cover selection changes forwarded from the panel.
     */
    var onCoverSelected: ((Boolean) -> Unit)? = null

    /**
     * The scene is bound to previewContainer and to the create-cover model and view model from
     * flags, then re-rooted at coverView. Sticker relocation is turned off, and setContainer is
     * called only when flags supplies a container.
     */
    private fun createCoverPresenter(flags: EffectTextFlags): EditTextStickerScene {
        val scene = EditTextStickerScene(context, ScopeCallableAdapter(this), previewContainer, flags.createCoverModel, flags.coverViewModel)
        scene.switchRootLayout(coverView)
        scene.serviceManager = flags.serviceManager
        scene.setupBehaviorProvider()
        scene.stickerView.setNeedReloc(false)
        if (flags.coverStickerContainer != null) {
            scene.setContainer(flags.coverStickerContainer)
        }
        return scene
    }

    /**
     * Mutates the passed list in place: a none entry always goes to index 0, and a standard entry
     * is ensured. Example: [A, B] with neither standard becomes [none, standard, A, B]. If B is
     * standard, the list becomes [none, A, B] and only B is renamed.
     */
    fun addDefaultEffects(items: List<EffectTextItem>) {
        // Blank effect whose only field set afterwards is its display name, taken from a string
        // resource.
        val noneEffect = Effect(
            "",
            ArrayList(), null, "",
            "", "",
            UrlModel(ArrayList(), null, null, null, null),
            UrlModel(ArrayList(), null, null, null, null),
            UrlModel(ArrayList(), null, null, null, null),
            UrlModel(ArrayList(), null, null, null, null),
            0,
            ArrayList(), null,
            ArrayList(), "", null, ArrayList(),
            null, 0, 0, -1,
            "", "",
            "", "",
            null, null, "", "", "",
            false, "",
            false, "",
            null, 0L, "", null, 0L,
            null, null,
            "", "", "",
            false, "",
            "",
            null, null, null,
            null, null,
            null, null, 0L,
            null, null, null,
            0L, 0L, null,
            null, null, null,
            "", false, false
        )
        noneEffect.name = context.getString(R.string.q9y)
        ListProtector.add(items, 0, EffectTextItem(noneEffect, EffectTextEffectExtra(false, true)))
        // The search runs after the insert, so it scans the new first entry too. The first
        // standard-flagged item is relabelled instead of receiving a duplicate entry.
        val defaultEffect = items.firstOrNull { it.layoutConfig.ifStandard }
        if (defaultEffect != null) {
            defaultEffect.effect.name = context.getString(R.string.q_1)
        } else {
            val standardEffect = Effect(
                "",
                ArrayList(), null, "",
                "", "",
                UrlModel(ArrayList(), null, null, null, null),
                UrlModel(ArrayList(), null, null, null, null),
                UrlModel(ArrayList(), null, null, null, null),
                UrlModel(ArrayList(), null, null, null, null),
                0,
                ArrayList(), null,
                ArrayList(), "", null, ArrayList(),
                null, 0, 0, -1,
                "", "",
                "", "",
                null, null, "", "", "",
                false, "",
                false, "",
                null, 0L, "", null, 0L,
                null, null,
                "", "", "",
                false, "",
                "",
                null, null, null,
                null, null,
                null, null, 0L,
                null, null, null,
                0L, 0L, null,
                null, null, null,
                "", false, false
            )
            // Synthesized standard entry with id "standard", inserted at index 1, right after the
            // none entry.
            standardEffect.effectId = "standard"
            standardEffect.name = context.getString(R.string.q_1)
            ListProtector.add(items, 1, EffectTextItem(standardEffect, EffectTextEffectExtra(true, false)))
        }
    }

    /**
     * Acts only when the changed item is the effect currently on the cover. It gathers one rank
     * from the effect queue, plus one per holder from the style queue, and combines them through
     * rank(). The cover refreshes only when the combined value is 4 or 16.
     */
    fun updateRank(item: EffectTextItem) {
        if (getCoverPresenter().effectId == item.effect.effectId) {
            val ranks = ArrayList<Int>()
            ranks.add(getEffectAdapter().rankItem(item))
            for (holder in item.holders) {
                // The cast lets rankItem accept each holder from the item's holder list.
                ranks.add((getTextStyleAdapter() as EffectTextStateQueue<Any?>).rankItem(holder))
            }
            val rank = rank(ranks)
            if (rank == 4 || rank == 16) {
                val coverPresenter = getCoverPresenter()
                if (coverPresenter.effectId == item.effect.effectId) {
                    coverPresenter.refreshEffect(item)
                }
            }
        }
    }

    /**
     * Snapshots the scene's text state into panelModel and customCoverModel, and optionally
     * reports it to the sticker listener. It then requests the cover render for coverImagePath at
     * thumbSize, and action runs when that request completes.
     */
    fun applyCoverSettings(
        panelModel: EffectTextModel,
        customCoverModel: PublishCustomCoverModel,
        coverImagePath: String,
        thumbSize: Pair<Int, Int>,
        status: Boolean,
        coverTextValid: Boolean,
        coverImageType: Int?,
        action: () -> Unit,
        saveState: Boolean
    ) {
        // Width and height come from thumbSize's first and second values, for example (720, 1280)
        // gives width 720 and height 1280.
        val coverParams = CompileParams2(coverImagePath, thumbSize.first, thumbSize.second, 0, 0)
        panelModel.reset()
        val coverPresenter = getCoverPresenter()
        val isUpload = customCoverModel.isCoverUpload == 1
        val isCrop = customCoverModel.isCoverCrop == 1
        // isCoverAddText is overwritten from the scene on every call, while the upload, crop and
        // change-frame flags are read as the caller left them.
        if (coverPresenter.hasCoverText()) {
            customCoverModel.isCoverAddText = 1
        } else {
            customCoverModel.isCoverAddText = 0
        }
        val isAddText = customCoverModel.isCoverAddText == 1
        val isChangeFrame = customCoverModel.isCoverChangeFrame == 1
        // Manual when any of the four flags is 1. For example, upload 0, crop 0, text 1 and frame
        // 0 give true.
        val isManual = isUpload || isCrop || isAddText || isChangeFrame
        val stickerItem = coverPresenter.stickerItem
        val layoutConfig = stickerItem?.data?.effectTextLayoutConfig
        var titleType: Int
        var effectId: String
        var fontName: String?
        var fontId: String?
        var textColor: String?
        var textStyle: String?
        if (layoutConfig == null) {
            titleType = if (coverPresenter.hasCoverText()) 1 else 0
            effectId = coverPresenter.effectId ?: ""
            fontName = coverPresenter.coverFontName
            fontId = coverPresenter.coverFontId
            textColor = coverPresenter.coverTextColor
            textStyle = coverPresenter.coverTextStyle
            // saveState only controls the listener report; the models are written further down in
            // either case.
            if (saveState) {
                coverPresenter.stickerListener?.onItemEdited(
                    CoverUiStateData(
                        coverTextValid,
                        effectId,
                        fontName,
                        textColor,
                        textStyle,
                        fontId,
                        if (coverPresenter.hasCoverText()) 1 else 0,
                        if (status) 1 else 0,
                        0,
                        0,
                        null,
                        if (isAddText) 1 else 0,
                        if (isUpload) 1 else 0,
                        if (isCrop) 1 else 0,
                        if (isChangeFrame) 1 else 0,
                        if (isManual) 1 else 0,
                        coverImageType
                    )
                )
            }
        } else {
            titleType = if (coverPresenter.hasCoverText()) 1 else 2
            effectId = coverPresenter.effectId ?: ""
            if (saveState) {
                coverPresenter.stickerListener?.onItemEdited(
                    CoverUiStateData(
                        coverTextValid,
                        effectId,
                        null,
                        null,
                        null,
                        null,
                        if (coverPresenter.hasCoverText()) 1 else 2,
                        if (status) 1 else 0,
                        0,
                        0,
                        null,
                        if (isAddText) 1 else 0,
                        if (isUpload) 1 else 0,
                        if (isCrop) 1 else 0,
                        if (isChangeFrame) 1 else 0,
                        if (isManual) 1 else 0,
                        coverImageType
                    )
                )
            }
            fontName = ""
            textStyle = ""
        }
        // Written in both branches, so the cover info always reflects this call's titleType,
        // status and font fields.
        panelModel.setCreateAwemeCoverInfo(
            CreateAwemeCoverInfo(
                titleType, if (status) 1 else 0,
                CreateAwemeCoverTextAttr(effectId, fontName, textStyle)
            )
        )
        // Before rendering, each holder's minWidth is set to its current width. The sticker's own
        // layout config is then reapplied with its wrap list, and the data's layout config is
        // replaced by the scene's override.
        val sticker = coverPresenter.stickerItem as EffectTextStickerView?
        if (sticker != null) {
            // An empty wrap list is installed when none exists, so applyLayoutConfig never
            // receives null.
            if (sticker.textWrapList == null) {
                sticker.textWrapList = ArrayList()
            }
            val holders = sticker.holderList.holders
            for (holder in holders) {
                val holderData = holder.holder
                holderData.minWidth = holderData.width
            }
            val wrapList = sticker.textWrapList
            sticker.applyLayoutConfig(sticker.effectTextLayoutConfig, wrapList)
            sticker.data?.effectTextLayoutConfig = coverPresenter.layoutConfigOverride
        }
        val presenter = getCoverPresenter()
        // State is cleared before the request. CoverSaveCallback receives results on the callback
        // executor, and action runs from onComplete.
        presenter.getStickerController().clearState()
        presenter.getStickerController().requestCover(coverParams, presenter.container)
            .observe(CoverSaveCallback(coverParams, this, panelModel, customCoverModel), TaskExecutor9.callbackExecutor)
            .onComplete { action() }
    }

    /**
     * Launches an EffectTextFetchTask for resourceId on the shared download scope. fromCache,
     * taskId and callback are passed to the task.
     */
    fun launchFetch(
        resourceId: String,
        fromCache: Boolean,
        taskId: String,
        callback: () -> Unit
    ) {
        downloadScope.value.launch(null, null, EffectTextFetchTask(this, taskId, fromCache, resourceId, callback, null), 3)
    }

    fun getEffectAdapter(): EffectTextStateQueue<EffectTextItem> = effectAdapter.value

    fun getTextStyleAdapter(): EffectTextStateQueue<EffectTextFontItem> = textStyleAdapter.value

    /**
     * Creates the cover scene if it does not exist yet, then returns its sticker controller.
     */
    fun getCoverState(): TextStickerController? = getCoverPresenter().getStickerController()

    /**
     * The first call builds the scene through createCoverPresenter, binding it to coverView and
     * the flags captured at construction.
     */
    fun getCoverPresenter(): EditTextStickerScene = coverPresenter.value
}
