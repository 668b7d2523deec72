/*
 * Runs the retouch entry on the edit page. onConfirm checks the experiment gate, the AI live photo
 * login check, login state and a network gate. It may fetch retouch resources through
 * RetouchResManager before opening the sidebar, whose display flag comes from comparing retouch
 * values across main-track slots. applyRetouchResources toggles retouch on every main-track slot:
 * it removes existing effects when the first slot already has one, applies the given resources
 * otherwise, and refreshes the timeline model after each edit. The pending fetch listener is kept
 * in resultCallback so onDestroy can unregister it.
 */
package app.ui

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.ugc.android.editor.base.resource.ResourceItem

class RetouchEditPage(override val diContainer: DiContainer, val scene: Scene, val host: EditPageHost) : BaseComponent(), AILiveActionListener, DiContainerOwner {
    /**
     * Resolved with inject, unlike the optional APIs here; the toolbar calls use ?. so a missing
     * toolbar just skips those steps.
     */
    private val editPreviewApi: TiktokEditPreviewApi by DiDelegates.inject(diContainer, TiktokEditPreviewApi::class.java, null)
    private val editToolbarApi: EditToolbarApi? by DiDelegates.injectOrNull(diContainer, EditToolbarApi::class.java, null)
    private val editorProAdapterApi: EditorProAdapterApiComponent? by DiDelegates.injectOrNull(diContainer, EditorProAdapterApiComponent::class.java, null)
    private val editAudioEffectApi: EditAudioEffectApi? by DiDelegates.injectOrNull(diContainer, EditAudioEffectApi::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Latest collector registered with RetouchResManager; each fetchResources call replaces it,
     * and onDestroy removes only the one held here.
     */
    private var resultCallback: ResFetchListener? = null

    //编辑页特效 api
    private val editEffectApi: EditEffectApi? by DiDelegates.injectOrNull(diContainer, EditEffectApi::class.java, null)

    /**
     * Makes both toolbar items visible and tab-selected; called when retouch is being applied to
     * the slots.
     */
    private fun showRetouchTracks() {
        editToolbarApi?.setItemVisible(CAPTION_ICON_ID, true)
        editToolbarApi?.setItemVisible(CAPTION_ICON_ID_FAKE, true)
        setRetouchTracks(true)
    }

    /**
     * The experiment check and the login-required check both return before
     * EditModelMetrics.update, so blocked entries leave no metrics update.
     */
    override fun onConfirm() {
        if (!RetouchExperiment.isRetouchInEditEnabled()) {
            return
        }
        model.let {
            if (AILivePhotoSettings.isEnabled() &&
                PublishEditHelper.isLoginRequired(model.AILivePhotoModel, SceneUtils.getActivity(this))
            ) {
                return
            }
        }
        EditModelMetrics.update(model, isEnterRetouch = true)

        // Logged-out users skip the resource fetch and get the logging and sidebar immediately.
        val isLogin = ServiceLocator.get().accountService.isLogin()
        if (!isLogin) {
            RetouchMobHelper.mobClickRetouchEntrance(
                model = model,
                mEvent = RetouchEvent.ENTER_RETOUCH_PANEL
            )
            openSidebar(model, host, editorProAdapterApi, editAudioEffectApi)
            return
        }

        // With the gate on, logging and opening wait for the fetch callback, and the resource list
        // it receives is not used here; if the model or beauty-list result is false, the collector
        // never invokes this block.
        val shouldFetch = NetworkGate.isEnabled()
        if (shouldFetch) {
            fetchResources {
                RetouchMobHelper.mobClickRetouchEntrance(
                    model = model,
                    mEvent = RetouchEvent.ENTER_RETOUCH_PANEL
                )
                openSidebar(model, host, editorProAdapterApi, editAudioEffectApi)
            }
        } else {
            RetouchMobHelper.mobClickRetouchEntrance(model, RetouchEvent.ENTER_RETOUCH_PANEL)
            openSidebar(model, host, editorProAdapterApi, editAudioEffectApi)
        }
    }

    /**
     * Hides both toolbar items; setRetouchTracks is still called with true, leaving their tab
     * selection on.
     */
    override fun onCancel() {
        editToolbarApi?.setItemVisible(CAPTION_ICON_ID, false)
        editToolbarApi?.setItemVisible(CAPTION_ICON_ID_FAKE, false)
        setRetouchTracks(true)
    }

    /**
     * Removing the pending collector means a fetch that finishes after destruction no longer calls
     * back into this page.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterResourceCallback()
    }

    /**
     * Current draft session, or null when the preview has none; each caller here falls back on
     * null.
     */
    private fun getTimelineModel() = editPreviewApi.sessionState().value

    /**
     * Returns true when main-track slots disagree on nonzero retouch values, and false with fewer
     * than two slots. Example: A{k=30}, B{k=30} gives no change and two non-empty lists, so false;
     * B{k=50} differs, so true; A{k=30}, B{} leaves one non-empty list, so true.
     */
    private fun hasRetouchChanges(): Boolean {
        val slots = getTimelineModel()?.let { draftSession ->
            NleModelProvider.modelOf(draftSession)?.mainTrack?.LJIILLIIL()
        } ?: return false

        if (slots.isEmpty() || slots.size == 1) {
            return false
        } else {
            val firstSlot = slots.firstOrNull() ?: return false
            // Baseline from the first slot: each param key mapped to its nonzero value; zero
            // values count as absent, and a repeated key keeps its last value.
            val originRetouchInfo =
                TrackUtils.normalSequenceEffects(firstSlot).flatMap { it.params.values }
                    .filterNot { it.second == 0 }
                    .toMap()
            // Nonzero params per slot, dropping slots that have none; the first slot is included
            // and compared against its own baseline.
            val slotEffects = slots.map { slot ->
                TrackUtils.normalSequenceEffects(slot).flatMap { it.params.values }
                    .filter { it.second != 0 }
            }.filterNot { it.isEmpty() }
            val isAnyEffectChanged = slotEffects
                .flatMap { list ->
                    list.map { (effectKey, newValue) ->
                        val originValue = originRetouchInfo[effectKey]
                        // A key missing from the baseline counts as a change, e.g. B{k2=10}
                        // against baseline {k=30}.
                        val isEffectChanged = when {
                            originValue == null -> true

                            // 与原值不相同
                            originValue != newValue -> true

                            else -> false
                        }

                        listOf(isEffectChanged)
                    }
                }.any { it.any { value -> value } }
            // 只有一个片段带有精修效果时也算作有变化
            return isAnyEffectChanged || slotEffects.size == 1
        }
    }

    /**
     * Sets EditorProNleSync.retouchChanged only when changes exist; this method never sets it back
     * to false.
     */
    private fun openSidebar(
        model: VideoPublishEditModel,
        host: EditPageHost,
        editorProAdapterApi: EditorProAdapterApiComponent?,
        editAudioEffectApi: EditAudioEffectApi?
    ) {
        if (hasRetouchChanges()) {
            EditorProNleSync.retouchChanged = true
        }

        val show = hasRetouchChanges()

        // The audio effect API is handed over as a lambda returning the value passed to this
        // method, and the dialog is shown with an empty completion callback.
        VoiceConversionDialogHelper(
            model,
            scene,
            editEffectApi,
            editPreviewApi,
            host,
            editorProAdapterApi,
            { editAudioEffectApi },
            show
        ).show("edit_page_subtitle_sidebar") { }
    }

    companion object {
        /**
         * Toolbar item ids; every show, hide and tab-select step in this class changes both ids
         * together.
         */
        private const val CAPTION_ICON_ID = 8000

        private const val CAPTION_ICON_ID_FAKE = 8001
    }

    private fun unregisterResourceCallback() {
        RetouchResManager.removeListener(resultCallback)
    }

    /**
     * Registers a fresh collector with an empty list and requests resources with auto retouch
     * excluded; the callback runs later through RetouchResManager, or synchronously inside this
     * call when every requested category is already at success.
     */
    private fun fetchResources(callback: (List<ResourceItem>) -> Unit) {
        val list = mutableListOf<ResourceItem>()
        resultCallback = RetouchResultCollector(
            resources = list,
            callback = callback
        )
        RetouchResManager.fetchResources(
            flags = FetchFlags(withAutoRetouch = false),
            resultCallback = resultCallback
        )
    }

    private fun setRetouchTracks(isOpenAction: Boolean) {
        editToolbarApi?.setTabSelected(CAPTION_ICON_ID, isOpenAction)
        editToolbarApi?.setTabSelected(CAPTION_ICON_ID_FAKE, isOpenAction)
    }

    /**
     * 为视频片段添加或移除精修效果
     *
     * @param effects    精修效果
     * @param model      VideoPublishEditModel 数据模型
     */
    fun applyRetouchResources(
        effects: List<ResourceItem>,
        model: VideoPublishEditModel
    ) {
        // editorContext may be null; the retouchEditor calls are then skipped, but the model
        // refresh after each step still runs.
        val editorContext = EditorApiLocator.locate(diContainer)

        // No session or no main track gives an empty list, so the loops do nothing while the
        // logging and toolbar toggles still happen.
        val slots = getTimelineModel()?.let { draftSession ->
            with(NleModelProvider.modelOf(draftSession)) { this?.mainTrack?.LJIILLIIL() }
        } ?: emptyList()

        // The toggle is decided by the first slot alone: if it carries retouch, every slot's
        // normal sequence effects are removed; otherwise every resource is applied to every slot.
        if (TrackUtils.hasRetouchEffect(slots.firstOrNull())) {
            // 已有精修效果：移除各片段上的精修效果
            RetouchMobHelper.mobClickRetouchEntrance(
                model = model,
                mEvent = RetouchEvent.CLOSE_RETOUCH
            )
            onCancel()

            for (slot in slots) {
                val beautyEffects = TrackUtils.normalSequenceEffects(slot)
                beautyEffects.forEach { filterItem ->
                    editorContext?.retouchEditor()?.removeRetouch(
                        slot,
                        filterItem.params.resourceId,
                        0,
                        false,
                        EditorKit.CommitMode.COMMIT
                    )

                    // Re-reads the session after each removal and pushes the model derived from it
                    // back, so the timeline reflects each commit.
                    val draftSession = getTimelineModel()
                    val ret = draftSession?.let {
                        NleModelProvider.modelOf(it)
                    }
                    if (ret != null) {
                        getTimelineModel()?.updateModel(ret)
                    }
                }
            }
        } else {
            // 没有精修效果：为各片段应用资源中的精修效果
            RetouchMobHelper.mobClickRetouchEntrance(
                model = model,
                mEvent = RetouchEvent.START_RETOUCH
            )
            showRetouchTracks()

            for (slot in slots) {
                for (beauty in effects) {
                    // A null extra parses as an empty string; the name-to-value map keeps
                    // first-seen order and the last value for a repeated name.
                    val retouchConfig = BeautyConfigParser.parse(beauty.extra ?: "")
                    val effectValuePairs = LinkedHashMap(retouchConfig.associate { it.name to it.value })
                    val filterPath = beauty.path ?: ""
                    val filterId = beauty.resourceId ?: ""
                    val beautyEffect = BeautyResParams(
                        path = filterPath,
                        resourceId = filterId,
                        values = arrayListOf<Pair<String, Int>>().apply {
                            addAll(effectValuePairs.toList())
                        },
                        forETSdk = retouchConfig.firstOrNull()?.let { it.mode < 0 } == true
                    )
                    val filterItem = RetouchFilterItem(
                        params = beautyEffect,
                        isAutoApply = false
                    )

                    editorContext?.retouchEditor()?.applyRetouch(
                        slot,
                        filterItem,
                        EditorKit.CommitMode.COMMIT
                    )

                    // Same per-edit refresh as in the removal branch.
                    val draftSession = getTimelineModel()
                    val ret = draftSession?.let { NleModelProvider.modelOf(it) }
                    if (ret != null) {
                        getTimelineModel()?.updateModel(ret)
                    }
                }
            }
        }
    }

    /**
     * Exposes this page as its own AILiveActionListener component.
     */
    override val apiComponent: AILiveActionListener = this
}
