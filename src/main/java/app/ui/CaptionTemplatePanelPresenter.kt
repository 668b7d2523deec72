/*
 * Drives a caption template picker panel. showTextSticker and refresh load the template effect
 * list, from the cache synchronously or else through a fetch coroutine; toItemList turns it into
 * items headed by a custom-template entry, and applyTemplateList publishes them to state,
 * optionally waiting for the result observer to emit true. onItemSelected handles taps: it marks
 * the selection, then either starts a download action, restores or notifies the custom template,
 * or forwards the template to the bound listener. stickerModel, isPanelVisible and the two jobs
 * are shared mutable state. bindTextModel must run first, because every apply and restore call is
 * skipped while callback is null.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import ui.slot.UISlotComponent

import unnamed.ResourceConstantsB

/**
 * 文字快闪模板面板的 Presenter.
 * 负责编排交互流程，持有并更新 [CaptionTemplatePanelState].
 */
/**
 * @param panelType        面板类型
 * @param mView            面板宿主接口
 * @param diContainer      面板的 DIContainer
 */
class CaptionTemplatePanelPresenter(
    private val panelType: Int,
    private val mView: SceneHost3,
    override val diContainer: DiContainer
) :
    UISlotComponent<CaptionTemplatePanelContract, CaptionTemplateViewModelState, CaptionTemplatePanelState, CaptionTemplatePanelDeps>(
        mView
    ), ApiComponentOwner, CaptionTemplatePanelContract {
    companion object

    /**
     * Receives applied templates; set by bindTextModel, and every apply or restore path is a no-op
     * while it is null.
     */
    private var callback: CaptionTemplateListener? = null
    /**
     * Set by showTextSticker; while present, an autoplay list load is published only after it
     * emits true.
     */
    private var resultObserver: CameraLiveData<Boolean>? = null
    /**
     * List fetch coroutine; cancelled before each new fetch and in onDestroy.
     */
    private var downloadJob: CoroutineJob? = null
    /**
     * Cancelled on every non-custom item selection and in onDestroy.
     */
    private var preloadJob: CoroutineJob? = null

    override val stateProvider: () -> CaptionTemplatePanelState = { CaptionTemplatePanelState() }

    override val panelProvider: () -> CaptionTemplatePanelDeps = { CaptionTemplatePanelDeps() }
    private val textMobService: ITextStickerMobService? by DiInjector.injectOptional(
        diContainer,
        ITextStickerMobService::class.java,
        null
    )
    /**
     * Built once from the cached size and the mob service; reportTemplateResources uses it to tag
     * each logged resource.
     */
    private val dataHelper = CaptionTemplateDataHelper(
        StickerConfigProvider.getCachedWh(),
        textMobService
    )
    val panelContextData: CaptionTemplatePanelContext? by DiInjector.injectOptional(
        diContainer,
        CaptionTemplatePanelContext::class.java,
        null
    )
    val captionTemplatePanelApi: ICaptionTemplatePanelApi? by DiInjector.inject(
        diContainer,
        ICaptionTemplatePanelApi::class.java,
        null
    )
    /**
     * The sticker being edited; replaced by applyTextSticker and showTextSticker, and
     * buildCustomTemplateItem writes into its caption template model.
     */
    private var stickerModel: TextStickerModel = TextStickerModel()
    /**
     * Starts true; isTextStickerEditable returns it and every apply call passes it on to the
     * listener.
     */
    private var isPanelVisible: Boolean = true
    override fun isTextStickerEditable(): Boolean {
        return isPanelVisible
    }

    /**
     * A repeated value is ignored, so a preview re-apply only happens on a real change to visible,
     * only when shouldPreview is set and the sticker already has template data, and always without
     * autoplay.
     */
    fun setPanelVisible(visible: Boolean, shouldPreview: Boolean) {
        if (visible == isPanelVisible) return

        isPanelVisible = visible
        if (visible && shouldPreview) {
            val captionData = stickerModel.captionTemplateModel.templateData
            if (captionData != null) {
                applyTemplate(captionData, false)
            }
        }
    }

    override fun bindTextModel(listener: CaptionTemplateListener) {
        callback = listener
    }

    override fun applyTextSticker(model: TextStickerModel) {
        val oldModel = stickerModel
        stickerModel = model
        // The list is rebuilt only when the sticker id changes, because item selection in
        // toItemList depends on the sticker's template; with no cached effects nothing is rebuilt.
        if (model.baseStickerModel.id != StickerIdHelper.getStickerId(oldModel)) {
            reloadTemplatesIfNeeded()
        }
    }

    override fun showTextSticker(
        model: TextStickerModel,
        resultObserver: CameraLiveData<Boolean>
    ) {
        stickerModel = model
        this.resultObserver = resultObserver
        // Passing true makes the later applyTemplateList wait on resultObserver; if items already
        // exist, the fetch is skipped and the old list and selection stay.
        fetchTemplateList(true)
    }

    override fun refreshTextPanel() {
        // Keeps the list but clears every selection and resets each download state to
        // NOT_DOWNLOAD.
        val resetItems = currentState().items.mapIndexed { _, item ->
            item.copy(
                isSelected = false,
                itemData = item.itemData?.copy(
                    downloadState = DownloadState.NOT_DOWNLOAD
                )
            )
        }
        setState { copy(items = resetItems) }
    }

    /**
     * Returns true when a confirm dialog was shown in place of a direct apply: only if the sticker
     * has no words, the item is not the custom entry and its template has a non-empty
     * captionAnimId. Confirming applies with autoplay; no context means false and no dialog.
     */
    fun showDownloadConfirmIfNeeded(item: CaptionTemplateListItem): Boolean {
        val context = ContextUtils2.getContext(mView) ?: return false
        val needDownload =
            stickerModel.words.isEmpty() &&
                    item.itemId != "custom_caption_template" &&
                    item.itemData?.data?.captionAnimId?.isNotEmpty() == true
        if (!needDownload) return false

        val themedBuilder =
            AlertDialogBuilder(context)
        themedBuilder.setTitleRes(R.string.eky)
        themedBuilder.setMessageRes(R.string.ekw)
        DialogUtils.setConfirmAction(
            themedBuilder
        ) { _ ->
            item.itemData?.data?.let { data ->
                applyTemplate(data = data, autoPlayAnimation = true)
            }
        }
        DialogShower3(
            themedBuilder
        ).show()
        return true
    }

    fun onItemSelected(position: Int, item: CaptionTemplateListItem) {
        val prevSelectedItemId = currentState().items.firstOrNull { it.isSelected }?.itemId
        // With the config flag on, each chosen non-custom resource id is persisted in storage.
        if (ResourceConstantsB.CONFIG_KEYS_B.value && item.itemId != "custom_caption_template") {
            ExperimentHelper2.storage.repository.storeString(
                "style_template_res_id",
                item.itemId
            )
        }

        // Tapping the custom entry while it is already selected restores it through the listener;
        // otherwise it is selected first and its custom data is sent afterwards.
        if (item.itemId == "custom_caption_template") {
            if (prevSelectedItemId == "custom_caption_template") {
                revertToCustomTemplate()
            } else {
                updateSelectedItem(position) { notifyCustomTemplate(item.customData, true) }
            }
            return
        }

        textMobService?.onFontNameChanged(item.itemId)
        preloadJob?.cancel(null)

        // Items lacking item data or template data stop here, after the logging and the preload
        // cancel above.
        val templateState = item.itemData ?: return
        val captionData = templateState.data ?: return
        val applyStartTime = System.currentTimeMillis()
        // For a template not yet on disk, the item is marked selected and a
        // CaptionTemplateDownloadAction, given the previous selection id, runs afterwards; this
        // call neither reports nor applies.
        if (!CaptionTemplateUtils.isDownloaded(captionData)) {
            updateSelectedItem(
                position,
                CaptionTemplateDownloadAction(this, captionData, position, item, prevSelectedItemId)
            )
            return
        }
        reportTemplateResources(applyStartTime, captionData)
        if (showDownloadConfirmIfNeeded(item)) return
        // Re-tapping the selected template does not re-apply; it replays the sticker's time range.
        if (prevSelectedItemId == item.itemId) {
            seekToStickerStart()
            return
        }
        updateSelectedItem(position) { applyTemplate(captionData, autoPlayAnimation = true) }
    }

    /**
     * Pauses, then plays from 1000 ms after the node start to 1000 ms before its end; for example,
     * a node spanning 2000 to 8000 plays 3000 to 7000. Without a player it returns before pausing;
     * without a node it returns after pausing.
     */
    fun seekToStickerStart() {
        val player = panelContextData?.getPlayer() ?: return
        player.pause(false)
        val node = panelContextData?.getTimeSpaceNode() ?: return
        val buffer = 1000L
        player.playRange(
            node.startTime + buffer,
            node.endTime - buffer,
            false,
            true
        )
    }

    fun reportItemClick(
        position: Int,
        item: CaptionTemplateListItem
    ) {
        // The custom entry is reported as "custom", any other item by its own id; position is
        // unused.
        val resourceId = when (item.itemId) {
            "custom_caption_template" -> "custom"
            else -> item.itemId
        }
        textMobService?.onAlignmentChanged(resourceId)
    }

    fun refresh() {
        // Sets loading and clears the error before fetching; the fetch itself returns at once when
        // items already exist.
        setState { copy(isLoading = true, isError = false) }
        fetchTemplateList(false)
    }

    /**
     * Selects only selectedPosition and resets every download state, then posts afterUpdate to the
     * host view so it runs on a later main-loop pass after the new state; with no host view,
     * afterUpdate never runs.
     */
    private fun updateSelectedItem(selectedPosition: Int, afterUpdate: () -> Unit) {
        val resetItems =
            currentState().items.mapIndexed { index, item ->
                item.copy(
                    isSelected = index == selectedPosition,
                    itemData = item.itemData?.copy(downloadState = DownloadState.NOT_DOWNLOAD)
                )
            }
        setState { copy(items = resetItems) }

        mView.mView?.let { view -> ViewPostHelper.post(view, Runnable { afterUpdate() }) }
    }

    /**
     * Loads only into an empty list. Cached effects are applied synchronously and logged with
     * their elapsed time; otherwise the previous fetch is cancelled and a new one runs on the main
     * dispatcher.
     */
    private fun fetchTemplateList(reloadResult: Boolean) {
        if (currentState().items.isNotEmpty()) {
            return
        }
        downloadJob?.cancel(null)
        val loadStartTime = System.currentTimeMillis()
        val effects = EffectListProvider2.getEffects("tiktok_ep_caption_template")
        setState { copy(isLoading = true) }
        if (effects != null && effects.isNotEmpty()) {
            applyTemplateList(reloadResult, toItemList(effects))
            textMobService?.logStickerEdit(
                0,
                System.currentTimeMillis() - loadStartTime,
                null,
                "caption_template_list_download",
                null,
                true
            )
            return
        }
        downloadJob = CoroutineLauncher4.launch(lifecycleScope, Dispatchers2.mainDispatcher) {
            val loadedEffects = EffectListProvider2.fetchEffects("tiktok_ep_caption_template")
            applyTemplateList(reloadResult, toItemList(loadedEffects))
        }
    }

    /**
     * The custom entry always comes first, then one item per effect that converts; effects that
     * fail conversion are dropped, so 3 effects with one failure give 3 items. An effect item is
     * selected when its resource id equals the sticker's current template resID.
     */
    fun toItemList(effects: List<Effect>): List<CaptionTemplateListItem> {
        val result = mutableListOf<CaptionTemplateListItem>()
        result.add(buildCustomTemplateItem())
        effects.forEach { effect ->
            val captionData = CaptionTemplateConverter.toCaptionTemplate(effect) ?: return@forEach

            result.add(
                CaptionTemplateListItem(
                    itemId = effect.resource_id,
                    isSelected = effect.resource_id == stickerModel.captionTemplateModel.templateData?.resID,
                    itemData = CaptionTemplateItemData(
                        data = captionData,
                        iconUrlList = effect.icon_url.urlList,
                        isDownloaded = false,
                        downloadProgress = 0,
                        downloadState = DownloadState.NOT_DOWNLOAD,
                        isDownloadFailed = false,
                        effect = effect
                    )
                )
            )
        }

        return result
    }

    /**
     * Runs before the effect items are built and may change the sticker model, which affects their
     * selection.
     */
    private fun buildCustomTemplateItem(): CaptionTemplateListItem {
        val model = stickerModel
        val isChanged = StickerModelUtils.isCaptionTemplateChanged(model)

        if (isChanged) {
            val isPreset = StickerModelUtils.isDefaultTextStyle(model)
            // Stored custom data is reused only for a default style that was manually cleared;
            // otherwise it is rebuilt from the current model.
            val customData = if (StickerModelUtils.isDefaultTextStyle(model) && model.captionTemplateModel.isManuallyCleared) {
                model.captionTemplateModel.customTemplateData
            } else {
                CaptionTemplateConverter.createCustomTemplateData(model)
            }
            // Moves the sticker from a preset to custom data, so the effect items built next in
            // toItemList are compared against a null resID.
            model.captionTemplateModel.templateData = null
            model.captionTemplateModel.customTemplateData = customData

            return CaptionTemplateListItem(
                itemId = "custom_caption_template",
                isSelected = !isPreset,
                customData = customData.copy(isApplied = false),
            )
        } else {
            val rawData = model.captionTemplateModel.customTemplateData
            val defaultData = rawData.copy(isApplied = false)

            return CaptionTemplateListItem(
                itemId = "custom_caption_template",
                isSelected = false,
                customData = defaultData,
            )
        }
    }

    fun applyTemplate(data: CaptionTemplateData, autoPlayAnimation: Boolean) {
        // Passes the current visibility so the listener can tell a hidden-panel apply from a
        // visible one.
        callback?.onApplyTemplate(autoPlayAnimation, data, isPanelVisible)
    }

    fun notifyCustomTemplate(
        data: CustomCaptionTemplateData?,
        autoPlayAnimation: Boolean
    ) {
        if (data == null) return

        callback?.onApplyCustomTemplate(
            autoPlayAnimation,
            data,
            isPanelVisible
        )
    }

    fun revertToCustomTemplate() {
        // The selection update and the custom notify run only inside the listener's completion
        // block.
        callback?.restoreCustomTemplate {
            setState {
                val newItems = items.map { item ->
                    val isTarget =
                        item.itemId == "custom_caption_template"
                    item.copy(isSelected = isTarget)
                }
                copy(items = newItems)
            }
            notifyCustomTemplate(stickerModel.captionTemplateModel.customTemplateData, true)
        }
    }

    fun applyTemplateList(
        autoPlayAnimation: Boolean,
        items: List<CaptionTemplateListItem>
    ) {
        // With autoplay and an observer present, publishing waits until the observer emits true;
        // false or null leaves the list unpublished. Otherwise the list is published at once.
        val onLoaded: () -> Unit = {
            setState { copy(items = items) }
        }
        if (autoPlayAnimation) {
            val observer = resultObserver
            if (observer != null) {
                observer.observe(
                    this
                ) { result ->
                    if (result == true) onLoaded()
                }
                return
            }
        }
        onLoaded()
    }

    /**
     * Uses the cache only and replaces the whole list, dropping download progress and re-running
     * buildCustomTemplateItem with its writes to the sticker model.
     */
    fun reloadTemplatesIfNeeded() {
        val effects = EffectListProvider2.getEffects("tiktok_ep_caption_template")
        if (effects != null && effects.isNotEmpty()) {
            setState { copy(items = toItemList(effects)) }
        }
    }

    fun updateDownloadState(
        position: Int,
        newState: DownloadState,
        progress: Int
    ) {
        // Only the item at position gets new progress and state; every other item resets to
        // NOT_DOWNLOAD but keeps its old progress. An out-of-range position resets every item.
        val newItems =
            currentState().items.mapIndexed { index, item ->
                val stateData = if (index == position) {
                    item.itemData?.copy(
                        downloadProgress = progress,
                        downloadState = newState
                    )
                } else {
                    item.itemData?.copy(downloadState = DownloadState.NOT_DOWNLOAD)
                }
                item.copy(itemData = stateData)
            }
        setState { copy(items = newItems) }
    }

    private fun reportTemplateResources(
        applyStartTime: Long,
        captionData: CaptionTemplateData
    ) {
        // The first entry joins resID with panel; each non-null font, style, text animation and
        // caption animation id follows. A template with only a font and a style gives three
        // entries.
        val resources = ArrayList<String>()
        resources.add(CaptionPairParser.join(captionData.resID, captionData.panel))
        captionData.fontId?.let {
            resources.add(it)
        }
        captionData.styleId?.let {
            resources.add(it)
        }
        captionData.textAnimId?.let {
            resources.add(it)
        }
        captionData.captionAnimId?.let {
            resources.add(it)
        }
        // One detail log per resource, each timed from the same start, logging the second half of
        // the split id, or null when the split fails.
        resources.forEach { resourceId ->
            textMobService?.logStickerDetail(
                0,
                System.currentTimeMillis() - applyStartTime,
                null,
                CaptionPairParser.split(resourceId)?.second,
                dataHelper.getResourceTag(captionData, resourceId),
                captionData.resID,
                null,
                true
            )
        }
    }

    override fun onDestroy() {
        // Both jobs are cancelled after super.onDestroy so that no load or preload continues past
        // the panel's life.
        super.onDestroy()
        downloadJob?.cancel(null)
        preloadJob?.cancel(null)
    }
}
