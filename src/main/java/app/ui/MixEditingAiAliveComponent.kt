/*
 * Connects an AI-live-photo edit model to the mix-editing material panel, with collaborators
 * injected from the DI container. Applying a material resolves a MixEditingMaterialModel into a
 * MixAssetItem, removes it, then selects it at position 1. When a callback is given, it also arms
 * a timer that reports success later if pendingApply is still set. A size change requests panel
 * data and, if a setting allows, observes the material list once so each emission auto-applies its
 * first entry. notifyRememberTemplate writes the chosen material into the current and last AI live
 * statuses. pendingApply, timeoutHandler, dataFetched and observingMaterialList carry state
 * between these calls.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.MixEditingMaterialModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

class MixEditingAiAliveComponent(private val diContainer: DiContainer) : BaseComponent3(), AiLiveSaveApi, ApiComponentOwner {

    companion object

    /**
     * Optional dependency; every use in this class goes through a null check or safe call.
     */
    private val mixEditingApi: EditCommandDispatcher? by DiProvider.injectOptional(diContainer, EditCommandDispatcher::class.java, null)
    private val mixEditingOperationApi: MixMaterialView? by DiProvider.inject(diContainer, MixMaterialView::class.java, null)
    val editModel: VideoPublishEditModel by
        DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPreviewApi by DiProvider.inject(diContainer, EditPreviewApi::class.java, null)
    val mixEditingMaterialDataApi: MixEditingDownloader? by DiProvider.injectOptional(diContainer, MixEditingDownloader::class.java, null)

    val videoPicCountHolder: VideoPicCountHolder? by
        DiProvider.inject(diContainer, VideoPicCountHolder::class.java, null)

    /**
     * Holds the active timer and timeoutMillis; applyMaterial reuses this one instance for each
     * timeout it arms.
     */
    private var timeoutHandler = ApplyTimeoutHandler()

    /**
     * Set only by applyMaterial when a callback is supplied. The timeout lambda fires the callback
     * only while this is non-null, and isSameAsRemembered compares against it.
     */
    private var pendingApply: Pair<MixAssetItem, SuccessCallback>? = null

    /**
     * Guards onSizeChanged so the material-list observer is registered at most once per component.
     */
    private var observingMaterialList = false

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Null input returns before any side effect. Selection is reset and playback stopped only when
     * the dispatcher exists and reports no pending apply.
     */
    override fun applyMaterial(item: MixEditingMaterialModel?, callback: SuccessCallback?) {
        val finalEditModel = item ?: return
        val mixEditingApi = this.mixEditingApi
        if (mixEditingApi != null && !mixEditingApi.hasPendingApply()) {
            mixEditingApi.resetSelection()
            mixEditingApi.stopPlayback()
        }
        // An unresolvable material stops here, before anything is deleted, reported or scheduled.
        val resolvedItem = resolveMaterial(finalEditModel) ?: return
        val mixEditingApi2 = this.mixEditingApi
        if (mixEditingApi2 != null) {
            mixEditingApi2.deleteMaterial(resolvedItem)
        }
        val publishEditModel = editModel

        // Handed to the selection reporter as a callback that removes the resolved item from the
        // material view.
        val onSelected: () -> Unit = {
            mixEditingOperationApi?.removeMaterial(resolvedItem)
        }
        AutoEditEventReporter.reportSelectAutoEdit(publishEditModel, resolvedItem, 1, true, onSelected)
        if (callback != null) {
            // Stored before the timer is scheduled, so the timeout lambda can find it.
            pendingApply = Pair(resolvedItem, callback)
            val handler = timeoutHandler
            // On expiry, clears the pending pair first, so a second firing does nothing. It then
            // reports success with the item and adds it to the material view with flag true.
            val onTimeout: () -> Unit = {
                if (pendingApply != null) {
                    this.pendingApply = null
                    callback.onResult(true, resolvedItem)
                    mixEditingOperationApi?.addMaterial(resolvedItem, true)
                }
            }
            Logger6.info(LogTag3.DEFAULT, "MixEditingMaterialAiAliveComponent -> TimeoutHandler -> onStart")
            // Stops any timer from an earlier apply before the new one replaces it in the handler.
            handler.timer?.cancel()
            val timer = PthreadTimer("imeoutHandler")
            handler.timer = timer
            timer.schedule(TimeoutTimerTask(onTimeout, handler), handler.timeoutMillis)
        }
        Logger6.info(
            LogTag3.DEFAULT,
            "MixEditingMaterialAiAliveComponent -> applyMaterial, targetPosition = 1 "
        )
        val mixEditingOperationApi = this.mixEditingOperationApi
        if (mixEditingOperationApi != null) {
            // Removes, then re-selects at position 1, the same target logged above.
            mixEditingOperationApi.removeMaterial(resolvedItem)
            mixEditingOperationApi.onMaterialSelected(1, resolvedItem, true)
        }
    }

    /**
     * Tries three sources in order. First, the dispatcher's findPosition by asset id and type,
     * using the pair's second value only if non-null. Next, the first loaded material with
     * matching asset id and type. Last, a fresh conversion via toItemModel. Example: a
     * findPosition result of (3, null) falls through to the list search.
     */
    private fun resolveMaterial(
        item: MixEditingMaterialModel,
    ): MixAssetItem? {
        val asset = item.originAsset
        if (asset != null) {
            val pair =
                mixEditingApi?.findPosition(asset.asset_id, asset.asset_type)
            if (pair != null) {
                val second = pair.second
                if (second != null) {
                    return second
                }
            }
        }
        val materials = mixEditingMaterialDataApi?.materialList?.currentValue()
        if (materials != null) {
            // Look for a loaded material with the same asset id and type
            val matched = materials.firstOrNull {
                // If originAsset is null, the left side is null, so only materials whose assetId
                // is also null and whose type matches are picked.
                it.assetId == item.originAsset?.asset_id && it.type == item.type
            }
            if (matched != null) {
                return matched
            }
        }
        // Fallback used when neither lookup matched or their sources were unavailable.
        val item = MixEditingUtils.toItemModel(item)
        return item
    }

    override fun onFetchDataSuccess(success: Boolean) {
        Logger6.info(LogTag3.DEFAULT, "MixEditingMaterialAiAliveComponent -> notifyFetchDataSuccess, success = $success; isMainThread = ${ViewUtils2.currentThread().name}")
        // Stores the flag returned by isDataFetched; a false result resets it.
        dataFetched = success
    }

    override fun onSizeChanged(w: Int, h: Int) {
        MixAssetHcUiEventReporter.reportAutoShowEntered(
            System.currentTimeMillis(),
            EnterMethod4.AUTO_SHOW,
            IntPairSupplier(w, h)
        )
        // Asks the data API to load panel data with refresh and loading set, not as a first open,
        // sized to the new width and height.
        mixEditingMaterialDataApi?.setPanelState(
            false,
            refresh = true,
            loading = true,
            firstOpen = false,
            FetchPanelDataParams(w, h)
        )
        // Auto-apply is enabled only when the setting's int value is above 0, no observer exists
        // yet, and a material list is available.
        if (SettingsProvider.getPrimaryProvider().getIntValue(
                31744,
                1,
                "studio_ai_alive_use_first_template",
                true
            ) > 0 && !observingMaterialList && mixEditingMaterialDataApi?.materialList != null
        ) {
            // Set before observe so a re-entrant size change cannot register a second observer.
            observingMaterialList = true
            // Each emission with a non-empty list applies its first entry. The callback is null,
            // so no pendingApply is recorded and no timer is armed. Null or empty lists are
            // ignored.
            mixEditingMaterialDataApi?.materialList?.observe(this) { materials ->
                val first = materials?.firstOrNull() ?: return@observe
                applyMaterial(
                    MixEditingMaterialModel(
                        first.type,
                        first.name,
                        first.icon,
                        first.asset,
                        first.fromRecommend,
                        first.itemClickFrom,
                        first.selectMethod,
                        first.manualSelectSubType,
                        first.insertedMobAsMixMaterial
                    ),
                    null
                )
            }
        }
    }

    override fun resetMixEditing() {
        mixEditingApi?.resetSelection()
        mixEditingApi?.setPlaying(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Only drafts post a shoot event built from the shoot way and creation id.
        if (editModel.creativeModel.draftInfoModel.isDraft) {
            val shootEvent = MixEditingShootEvent(
                editModel.mShootWay,
                editModel.getCreationId()
            )
            MusicSourceManager.handle(shootEvent)
        }
        // Gives the material view a callback object that holds a reference to this component.
        mixEditingOperationApi?.setApplyCallback(AiAliveApplyCallback(this))
    }

    override fun closeMixEditingPanel() {
        mixEditingApi?.closePanel()
        mixEditingApi?.onPanelClosed()
    }

    /**
     * Stays false until onFetchDataSuccess reports success.
     */
    private var dataFetched = false

    override fun isDataFetched(): Boolean {
        return dataFetched
    }

    override fun notifyRememberTemplate(item: MixAssetItem?) {
        Logger6.info(LogTag3.DEFAULT, "MixEditingMaterialAiAliveComponent -> notifyRememberTemplate, item.name = ${item?.name}; item.type = ${item?.type}")
        // Types are compared by identity. EFFECT_TYPE and SOUND_SYNC clear both bindings. A null
        // item takes the first branch, and newBindModel becomes null, so both bindings are cleared
        // there too.
        if (item?.type !== MixEditingMaterialType.EFFECT_TYPE && item?.type !== MixEditingMaterialType.SOUND_SYNC) {
            val currentStatus = editModel.creativeModel.aiLivePhotoModel.currentStatus()

            // The current and last statuses each get their own copied instance, not a shared
            // object.
            val newBindModel = item?.let {
                MixEditingMaterialModel(
                    it.type,
                    it.name,
                    it.icon,
                    it.asset,
                    it.fromRecommend,
                    it.itemClickFrom,
                    it.selectMethod,
                    it.manualSelectSubType,
                    it.insertedMobAsMixMaterial
                )
            }
            currentStatus.bindMixMaterial = newBindModel

            // When there is no last status, only the current status is updated.
            editModel.creativeModel.aiLivePhotoModel.lastStatus?.let {
                val lastnewBindModel = item?.let {
                    MixEditingMaterialModel(
                        it.type,
                        it.name,
                        it.icon,
                        it.asset,
                        it.fromRecommend,
                        it.itemClickFrom,
                        it.selectMethod,
                        it.manualSelectSubType,
                        it.insertedMobAsMixMaterial
                    )
                }
                it.bindMixMaterial = lastnewBindModel
            }
        } else {
            editModel.creativeModel.aiLivePhotoModel.currentStatus().bindMixMaterial = null
            editModel.creativeModel.aiLivePhotoModel.lastStatus?.bindMixMaterial = null
        }
    }

    fun isSameAsRemembered(item: MixAssetItem): Boolean {
        // Matches on type and assetId only; returns false when nothing is pending.
        return pendingApply?.let {
            it.first.type == item.type && it.first.assetId == item.assetId
        } ?: false
    }

    override fun clearMaterials(removePickedMaterial: Boolean, status: PanelStatus) {
        // Clears the dispatcher cache and removes every material (null argument) before reloading
        // the template.
        mixEditingApi?.clearCache()
        mixEditingOperationApi?.removeMaterial(null)
        // If no template id resolves from the session and edit model, the template reload is
        // skipped.
        ListRemover.resolveTemplateId(editPreviewApi.sessionData().value, editModel)?.let {
            mixEditingOperationApi?.onTemplateLoaded(
                ClearTemplateParams(it, lightCheck = false, onlyRemoveMusic = removePickedMaterial, status = status)
            )
        }
        // Takes the first effect with a non-empty music id, or null if none; that value is passed
        // to showToast.
        val musicID = editModel.getEditEffectModel().effectList.firstOrNull { it.musicId.isNotNullOrEmpty() }?.musicId
        mixEditingOperationApi?.showToast(musicID)
        // Both the setting and shouldInsertMusic must pass before the selected index is marked
        // CLEAR_FOR_AI_ALIVE.
        if (SettingsProvider.getPrimaryProvider().getIntValue(
                31744,
                1,
                "studio_ai_alive_force_insert_music_to_mix_editing",
                true
            ) > 0
        ) {
            if (ListRemover.shouldInsertMusic(editModel)) {
                mixEditingApi?.let {
                    val selectedIndex = it.getSelectedIndex()
                    mixEditingOperationApi?.updateStatus(
                        selectedIndex,
                        PanelStatus.CLEAR_FOR_AI_ALIVE
                    )
                }
            }
        }
        // The panel is dismissed on every path through this method.
        mixEditingOperationApi?.dismissPanel()
    }

    override fun refreshAiAliveMaterial() {
        // Does nothing when AI live photo is disabled.
        if (!editModel.getAILivePhotoModel().isEnabled()) {
            return
        }
        val session = editPreviewApi.sessionData().value
        val robustEditor = session?.let { EditorResolver.resolve(it) }
        val nleEditor = robustEditor?.let { it.editor }
        val nleModel = nleEditor?.model
        // The theme comes from the auto-cut model; the session, editor and NLE model only gate
        // whether it is used.
        val theme = nleModel?.let { AutoCutDataHelper.getThemeData(editModel.creativeModel.autoCutModel) }
        val data = if (
            session != null && robustEditor != null && nleEditor != null && nleModel != null && theme != null
        ) {
            MixEditingItemFactory.create(
                theme,
                nleModel,
                extractAVMusic(editModel.creativeModel.musicBuzModel)
            )
        } else null

        // If any link in the chain is null, data is null, and notifyRememberTemplate clears both
        // bound materials.
        notifyRememberTemplate(data)
    }

    fun asApiComponent(): AiLiveSaveApi {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun openMixEditingPanel() {
        Logger6.info(
            LogTag3.DEFAULT,
            "MixEditingMaterialAiAliveComponent -> openMixEditingPanel, mixEditingApi is null: ${mixEditingApi == null}"
        )
        mixEditingApi?.resetSelection()
        mixEditingApi?.setPlaying(true)
        // Opens the panel in auto-show mode without refresh, after resetting selection and
        // resuming playback.
        mixEditingApi?.updatePanelStatus(
            EditCommandState(
                isOpen = true,
                isRefresh = false,
                enterMethod = EnterMethod4.AUTO_SHOW,
            )
        )
    }

    /**
     * Reloads the template with status CLEAR_FOR_AI_ALIVE. Unlike clearMaterials, it does not
     * clear the cache, remove materials, show a toast or dismiss the panel.
     */
    override fun clearMaterialForAiAlive(onlyRemoveMusic: Boolean) {
        val publishEditMode: VideoPublishEditModel = editModel
        val session = editPreviewApi.sessionData().value
        ListRemover.resolveTemplateId(session, publishEditMode)?.let {
            mixEditingOperationApi?.onTemplateLoaded(
                ClearTemplateParams(
                    it,
                    lightCheck = false,
                    onlyRemoveMusic = onlyRemoveMusic,
                    status = PanelStatus.CLEAR_FOR_AI_ALIVE
                )
            )
        }
    }
}
