/*
 * Coordinates the mix-editing material panel: it selects, downloads and applies materials, and it
 * restores or clears the background music those materials bring. Collaborators come from the DI
 * container. The presenter in view arrives asynchronously after onCreate, so every presenter call
 * is null-safe. A pick flows from onMaterialSelected into selectMaterialInternal, which records it
 * in MixSelectTracker and then applies the asset through materialSelector, either at once or after
 * a download callback. editingState holds the music to recover: removeMaterial decides what goes
 * there and dismissPanel replays it through showMusicCapsule, while clearEditEffect, updateStatus
 * and onTemplateLoaded reset effects, music and volumes and report to listener.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.shortvideo.autocut.EditAutoCutApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.editcontrol.EditControlApi
import com.ss.android.ugc.aweme.shortvideo.edit.effect.EditEffectApi
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsApi
import com.ss.android.ugc.aweme.shortvideo.subtitle.SilentAutoCaptionApiComponent
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.gamora.editor.IEditMusicController
import com.ss.android.ugc.gamora.editor.adapter.EditAdapterApi
import com.ss.android.ugc.gamora.editor.cutmusic.EditCutMusicApi
import com.ss.android.ugc.gamora.editor.draft.EditAutoSaveDraftApi
import com.ss.android.ugc.gamora.editor.lightening.music.LighteningMusicApi
import com.ss.android.ugc.gamora.editor.mixediting.MixEditingMaterialDataApi
import com.ss.android.ugc.gamora.editor.mixediting.eventtrack.MixEditingCurrentEditModelVideoPicCountHolder
import app.ui.EditPrePublishApi
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerApi
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarApi
import com.ss.android.ugc.gamora.editor.videoquality.EditPreviewResDowngradeApi
import com.ss.android.ugc.gamora.editor.volume.EditVolumeV2Api
import com.ss.android.ugc.gamora.lyrics.ILyricStickerEffectDataLogicComponent
import com.ss.android.ugc.gamora.ugctemplate.EditUgcTemplateApi
import java.util.concurrent.atomic.AtomicReference

/**
 * 混剪物料操作容器
 */
class MixEditingMaterialOperationComponent(
    val host: SceneHost3,
    override val diContainer: DiContainer
) : BaseComponent2(), MixMaterialView, ApiComponentOwner {

    /**
     * Each delegate resolves its dependency from diContainer; getSafely properties are typed
     * non-null, while getOrNullSafely properties are nullable and every use below goes through ?.
     * so an absent service just skips that step.
     */
    val activity: FragmentActivity by DiProvider.getSafely(diContainer, FragmentActivity::class.java, null)
    internal val editModel: VideoPublishEditModel by DiProvider.getSafely(diContainer, VideoPublishEditModel::class.java, null)
    internal val editPreviewApi: TiktokEditPreviewApi by DiProvider.getSafely(diContainer, TiktokEditPreviewApi::class.java, null)
    val editControlApi: EditControlApi? by DiProvider.getOrNullSafely(diContainer, EditControlApi::class.java, null)
    internal val editEffectApi: EditEffectApi by DiProvider.getSafely(diContainer, EditEffectApi::class.java, null)
    internal val toolbarApi: EditToolbarApi by DiProvider.getSafely(diContainer, EditToolbarApi::class.java, null)
    val editStickApi: EditStickerApi by DiProvider.getSafely(diContainer, EditStickerApi::class.java, null)
    internal val mixEditingMaterialDataApi: MixEditingMaterialDataApi by DiProvider.getSafely(diContainer, MixEditingMaterialDataApi::class.java, null)
    internal val editCutMusicApi: EditCutMusicApi by DiProvider.getSafely(diContainer, EditCutMusicApi::class.java, null)
    internal val editAutoCutApi: EditAutoCutApi? by DiProvider.getOrNullSafely(diContainer, EditAutoCutApi::class.java, null)
    internal val editVolumeV2Api: EditVolumeV2Api? by DiProvider.getOrNullSafely(diContainer, EditVolumeV2Api::class.java, null)
    internal val lighteningMusicApi: LighteningMusicApi? by DiProvider.getOrNullSafely(diContainer, LighteningMusicApi::class.java, null)
    val timelineHolder: TimelineHolder by lazy {
        TimelineHolder()
    }
    internal val editUgcTemplateApi: EditUgcTemplateApi? by DiProvider.getOrNullSafely(diContainer, EditUgcTemplateApi::class.java, null)
    internal val editAdapterApi: EditAdapterApi? by DiProvider.getOrNullSafely(diContainer, EditAdapterApi::class.java, null)
    internal val videoPicCountHolder: MixEditingCurrentEditModelVideoPicCountHolder by DiProvider.getSafely(diContainer, MixEditingCurrentEditModelVideoPicCountHolder::class.java, null)
    internal val silentAutoCaptionApi: SilentAutoCaptionApiComponent? by DiProvider.getOrNullSafely(diContainer, SilentAutoCaptionApiComponent::class.java, null)
    internal val editPrePublishApi: EditPrePublishApi? by DiProvider.getOrNullSafely(diContainer, EditPrePublishApi::class.java, null)
    internal val editPreviewResDowngradeApi: EditPreviewResDowngradeApi? by DiProvider.getOrNullSafely(diContainer, EditPreviewResDowngradeApi::class.java, null)

    // 编辑音乐
    internal val musicController: IEditMusicController? by DiProvider.getOrNullSafely(diContainer, IEditMusicController::class.java, null)

    // 编辑音乐
    internal val editMusicControllerApi: IEditMusicController? by DiProvider.getOrNullSafely(diContainer, IEditMusicController::class.java, null)

    // 调整片段
    internal val editAdjustClipsApi: EditAdjustClipsApi? by DiProvider.getOrNullSafely(diContainer, EditAdjustClipsApi::class.java, null)

    // 自动草稿
    internal val editorAutoSaveDraftApi: EditAutoSaveDraftApi? by DiProvider.getOrNullSafely(diContainer, EditAutoSaveDraftApi::class.java, null)

    // 歌词业务api
    internal val lyricBusinessApi: ILyricStickerEffectDataLogicComponent? by DiProvider.getOrNullSafely(diContainer, ILyricStickerEffectDataLogicComponent::class.java, null)

    /**
     * Lazy helpers that receive this component; they are built on first access, so they can use
     * properties that are initialized later in the constructor.
     */
    val playerBinder: TemplateApplier by lazy {
        TemplateApplier(this)
    }

    val stateHolder: MultiEditRecordSync by lazy {
        MultiEditRecordSync(this)
    }

    val editingState: MusicRecoveryController by lazy {
        MusicRecoveryController(this)
    }

    val effectListeners: MutableSet<DeduplicateJudgeItem> = mutableSetOf()

    val eventBus = LoggerUtils2.newEventBus()

    /**
     * Built eagerly during construction with a reference to this component; the properties
     * declared after them, such as view and listener, still hold their defaults while these
     * constructors run.
     */
    val helper: TimeEffectOwner = TimeEffectOwner(this)
    val downloadController = MusicCapsuleDelegate(this)
    val handler = TimeEffectOwnerCopy(this)
    val seekController = MixAssetApplier(this)
    val materialSelector = MaterialDownloadController(this)

    /**
     * Stays null until ComponentRegistry4 reports the presenter ready in onCreate; until then
     * scrolling, selection marks, progress and reload calls are silently skipped.
     */
    var view: MixMaterialPresenter? = null

    /**
     * Receives the PanelStatus from updateStatus and onTemplateLoaded; setApplyCallback replaces
     * it, and while it is null those results are dropped.
     */
    var listener: ResultListener2? = null

    var onDone: Runnable? = null
    var onCancel: Runnable? = null

    override fun setApplyCallback(callback: ResultListener2?) {
        listener = callback
    }

    override fun onCreate() {
        super.onCreate()
        // The whenReady callback may run after onCreate returns, so view can still be null for
        // calls that arrive in between.
        diContainer.get(ComponentRegistry4::class.java, null).whenReady(MixMaterialPresenter::class.java) {
            view = it
        }
    }

    override val apiComponent: ApiComponent
        get() = self()

    override fun self(): MixMaterialView {
        return this
    }

    override fun onMaterialSelected(index: Int, item: MixEditingMaterialItem, materialChanged: Boolean) {
        // Uses the presenter's current selection as the previous index, or 0 when no presenter is
        // attached, and always asks for the selection message.
        selectMaterialInternal(view?.getSelectedIndex() ?: 0, index, item, true, materialChanged)
    }

    /**
     * 选择素材通用回调
     */
    override fun selectMaterialInternal(
        oldIndex: Int, index: Int, item: MixEditingMaterialItem, needMessage: Boolean, materialChanged: Boolean,
    ) {
        // Items that cannot be turned into an asset item are ignored, and no selection record is
        // written for them.
        val mixAsset = item.toAssetItem() ?: return
        val reportKey = MixAssetKeyUtils.getReportKey(mixAsset)
        val assetId = mixAsset.asset.asset_id
        // Replaces the shared current-selection record with a fresh one for this pick, stamped
        // with the time, index and session id; later callbacks read the same AtomicReference
        // through MixSelectTracker.currentRecord.
        val reference: AtomicReference<MixSelectRecord> = MixSelectTracker.currentRecord
        reference.set(
            MixSelectRecord(
                reportKey, assetId, System.currentTimeMillis(), index, needMessage, false, null, null, false, null,
                null, MixSelectTracker.sessionId
            )
        )
        view?.scrollToMaterial(item)
        view?.setMaterialSelected(item, true)
        ToolsLogger.DEFAULT.debug(
            "MixAssetDownloader",
            "selectMaterialInternal position=$index, Asset(${mixAsset.asset.asset_id}, ${mixAsset.asset.title})"
        )
        // Choosing a material while the setting is on cancels any pending pre-publish before the
        // new material is applied.
        if (CancelPrePublishSetting.enabled.value) {
            ToolsLogger.DEFAULT.info("cancel pre publish")
            editPrePublishApi?.cancelPrePublish("select mix editing material")
        }
        val selectedAssetId = mixAsset.asset.asset_id
        val currentTimeMillis = System.currentTimeMillis()
        // Re-reads the shared record. If it still refers to this asset, only selectedTime is
        // refreshed. If the reference was replaced in between, the newer record is left untouched.
        val record = reference.get()
        // 仍是同一个素材时记录选中时间
        if (record != null && record.assetId == selectedAssetId) {
            reference.set(record.copy(selectedTime = currentTimeMillis))
        }
        // Queued on the UI thread with zero delay instead of being called directly, so it runs
        // after the current UI task, which includes the synchronous applyMaterial call below.
        UiThreadUtils.postDelayed(0L) { materialSelector.onSelectStarted() }
        // There are three paths. An already-downloaded asset is applied at once. An auto-pick
        // insert template is applied without downloading. Any other asset is downloaded, and
        // MaterialDownloadCallback continues with the same item, indices and flags.
        if (mixAsset.downloadedAsset != null) {
            ToolsLogger.DEFAULT.info(
                "MixEditingMaterialOperationComponent -> selectMaterialInternal -> position=$index; mixAsset.downloadedAsset != null"
            )
            materialSelector.applyMaterial(oldIndex, index, item, mixAsset, true, needMessage, materialChanged)
            // The post-apply hook is queued after the onSelectStarted task posted earlier, so the
            // two run in that order.
            UiThreadUtils.postDelayed(0L) { materialSelector.onMaterialApplied(oldIndex, mixAsset, needMessage) }
        } else if (mixAsset.asset.asset_consumer_type == AssetConsumerType.AUTOPICK_INSERT_TEMPLATE.value) {
            ToolsLogger.DEFAULT.info(
                "MixEditingMaterialOperationComponent -> selectMaterialInternal -> AutoPick template, skip download"
            )
            materialSelector.applyMaterial(oldIndex, index, item, mixAsset, true, needMessage, materialChanged)
            UiThreadUtils.postDelayed(0L) { materialSelector.onAutoPickApplied(oldIndex, mixAsset, needMessage) }
        } else {
            // Marks the asset as downloading and shows 0% progress before the download starts, so
            // the panel shows a state even before the first progress report arrives.
            downloadController.updateDownloadState(true, mixAsset, false, -1, false)
            view?.updateDownloadProgress(0, mixAsset.asset.asset_id)
            mixEditingMaterialDataApi.getAssetDownloader().download(
                mixAsset,
                true,
                MaterialDownloadCallback(item, materialSelector, mixAsset, index, oldIndex, needMessage, materialChanged)
            )
        }
        // Runs after every branch above. The panel is refreshed only when the host is an
        // EditSceneHost whose panel scene exists and has not destroyed its view, and it is looked
        // up through that scene's own DI container.
        val sceneHost = host
        if (sceneHost is EditSceneHost) {
            val scene = sceneHost.getPanelScene()
            if (scene != null && !scene.mViewDestroyed) {
                val container = DiScenes.findDiContainer(scene)
                container?.getOrNull(null, PanelRefreshApi::class.java)?.refreshPanel()
            }
        }
    }

    override fun clearEditEffect(musicId: String?) {
        // 检查是否清除时间特效引用的音乐素材
        clearMusicSelection(musicId, "clearEditEffect")
        // The setting chooses between two ways of clearing: one that tracks whether anything
        // changed and skips the commit when nothing did, and one that always clears and commits.
        if (ClearEffectOptSetting.enabled.value) {
            val recovery = editingState
            val model = editModel
            val previewApi = editPreviewApi
            val onTimeEffectCleared = TimeEffectResetCallback(this)
            // Returns without clearing effectList when the session, its model or an NleTrackEditor
            // is missing.
            val session = previewApi.getEditorSession().value ?: return
            val nleModel = NleSessions.getModel(session) ?: return
            val trackEditor = previewApi.getTrackEditor() as? NleTrackEditor ?: return
            // Removes every slot from every slot track with the false flag, then calls LIZJ once;
            // changed becomes true whenever slot tracks exist, even when they hold no slots.
            val tracks = trackEditor.getSlotTracks()
            var changed: Boolean
            if (tracks.isNotEmpty()) {
                for (track in tracks) {
                    for (slot in track.LJIILLIIL()) {
                        trackEditor.removeSlot(slot, false)
                    }
                }
                NleSessions.getEditorHolder(session)?.editor?.LIZJ()
                changed = true
            } else {
                changed = false
            }
            // Effect tracks are removed from the session's model directly, followed by another
            // LIZJ call on the editor holder.
            val effectTracks = NleModelUtils.getEffectTracks(nleModel)
            if (effectTracks.isNotEmpty()) {
                for (track in effectTracks) {
                    nleModel.removeTrack(track)
                }
                NleSessions.getEditorHolder(session)?.editor?.LIZJ()
                changed = true
            }
            // With NleEffectClearSwitch on and effect tracks present in editModel.nleModel, only
            // those are cleared and the linked effect-point step is skipped. Otherwise, linked
            // state for the point that ListUtils.pick returns is cleared.
            run linkedEffect@{
                if (NleEffectClearSwitch.isEnabled()) {
                    if (NleEffectTracks.hasEffectTracks(model.nleModel)) {
                        NleEffectTracks.clearEffectTracks(model.nleModel)
                        changed = true
                        return@linkedEffect
                    }
                }
                val effectPoint = ListUtils.pick(previewApi.getEffectPoints())
                if (effectPoint != null) {
                    recovery.clearLinked(effectPoint.key, model, trackEditor)
                    changed = true
                }
            }
            // A time effect is always reset and reported. Example: no slot tracks, no effect
            // tracks, no effect point and no time effect leave changed false, so only effectList
            // is cleared and nothing is committed.
            if (model.timeEffect != null) {
                model.timeEffect = null
                onTimeEffectCleared.invoke()
            } else if (!changed) {
                model.effectList.clear()
                return
            }
            // A single commitDone covers all the removals above.
            NleSessions.getEditorHolder(session)?.editor?.let {
                NleCommitUtils.commitDone(it, true, true)
            }
            model.effectList.clear()
        } else {
            val recovery = editingState
            val model = editModel
            val previewApi = editPreviewApi
            val onTimeEffectCleared = TimeEffectClearCallback(this)
            val session = previewApi.getEditorSession().value ?: return
            val nleModel = NleSessions.getModel(session) ?: return
            val trackEditor = previewApi.getTrackEditor() as? NleTrackEditor ?: return
            // This path removes slots, effect tracks and linked state, resets the time effect and
            // commits unconditionally; null tracks in the list are skipped.
            for (track in trackEditor.getSlotTracks()) {
                if (track != null) {
                    for (slot in track.LJIILLIIL()) {
                        trackEditor.removeSlot(slot, false)
                    }
                }
            }
            NleSessions.getEditorHolder(session)?.editor?.LIZJ()
            for (track in NleModelUtils.getEffectTracks(nleModel)) {
                nleModel.removeTrack(track)
            }
            NleSessions.getEditorHolder(session)?.editor?.LIZJ()
            val effectPoint = ListUtils.pick(previewApi.getEffectPoints())
            if (effectPoint != null) {
                recovery.clearLinked(effectPoint.key, model, trackEditor)
            }
            // 正片中删除时间特效
            model.timeEffect = null
            onTimeEffectCleared.invoke()
            NleSessions.getEditorHolder(session)?.editor?.let {
                NleCommitUtils.commitDone(it, true, true)
            }
            model.effectList.clear()
        }
    }

    override fun pausePlayback() {
        editEffectApi.setPlaying(false)
    }

    override fun resetPanelState() {
        stateHolder.clear()
    }

    /**
     * Replays the music stored in editingState, if any. Its extend list is dropped and its end is
     * cut to the video duration when extend music is usable. When it is not usable, that happens
     * only if the current material is an AI_ALIVE_TEMPLATE.
     */
    override fun dismissPanel() {
        val recovery = editingState
        ToolsLogger.DEFAULT.debug("music_recovery", "get recovery = ${recovery.music?.name}")
        val music = recovery.music
        if (music != null) {
            if (!music.hasExtendMusicList() ||
                !ExtendMusicChecker.canUseExtendMusic(editModel, editPreviewApi.getPreviewInfo(), false)
            ) {
                val current = view?.currentMaterial
                if (current != null && current.type == MixEditingMaterialType.AI_ALIVE_TEMPLATE) {
                    val duration = AutoCutHelper.getVideoDuration(editPreviewApi)
                    music.setExtendMusicList(null)
                    music.setMusicEndFromCut(duration.toInt())
                }
            } else {
                val duration = AutoCutHelper.getVideoDuration(editPreviewApi)
                music.setExtendMusicList(null)
                music.setMusicEndFromCut(duration.toInt())
            }
            // Passes 0 for both cut points; because endFromCut is 0, showMusicCapsule keeps the
            // end set here and does not overwrite it.
            showMusicCapsule(music, MusicCapsuleInfo.RECOVERY, 0, 0, true)
        }
    }

    override fun logMessage(message: String) {
        ToolsLogger.DEFAULT.debug("MixEditingMaterialOperationComponent", message)
    }

    override fun updateStatus(index: Int, status: PanelStatus) {
        // Clears recorded multi-edit state and optionally resets the clips before the music is
        // cleared and the change is reported.
        stateHolder.clear()
        if (AdjustClipsResetSetting.enabled.value) {
            editAdjustClipsApi?.resetClips()
        }

        // The music id and origin are read before clearMusicSelection runs, so the sync-mode
        // report carries the values from before the clear.
        val clearMusicIdFromCap = editModel.creativeModel.musicBuzModel.music?.id.toString()
        val musicOriginWithCheck = editModel.musicOriginWithCheck
        clearMusicSelection(clearMusicIdFromCap, "clearSoundSync")
        SyncModeChangeReporter.reportChangeSyncMode(
            editModel,
            false,
            clearMusicIdFromCap,
            musicOriginWithCheck,
            index,
            videoPicCountHolder.getVideoPicCount()
        )

        // The listener is notified last, after the state resets and the report.
        listener?.onResult(status)
    }

    /**
     * Decides which music editingState should restore once the material is removed; a null item
     * falls back to the presenter's current material.
     */
    override fun removeMaterial(item: MixEditingMaterialItem?) {
        val ib = item ?: view?.currentMaterial
        val recovery = editingState
        val model = editModel
        val materialMusicId = MaterialMusicUtils.getMusicId(ib)
        // 按素材类型得到默认的音乐来源
        val defaultMusicOriginByType: String? = if (ib != null) {
            when (ib.type) {
                MixEditingMaterialType.EFFECT_TYPE -> "effect_music_recommend"
                MixEditingMaterialType.SOUND_SYNC -> "mix_sync_page_recommend"
                MixEditingMaterialType.CC_TEMPLATE,
                MixEditingMaterialType.PUGC_TEMPLATE,
                MixEditingMaterialType.AI_TEMPLATE,
                MixEditingMaterialType.AI_ALIVE_TEMPLATE,
                MixEditingMaterialType.AUTO_PICK_TEMPLATE -> "mix_template_music_recommend"
                else -> null
            }
        } else {
            null
        }
        // 业务音乐
        val buzMusic = extractAVMusic(model.creativeModel.musicBuzModel)
        val musicPath = model.creativeModel.musicBuzModel.musicPath
        // With the settings flag on and an existing file at musicPath, that path is written into
        // buzMusic before its id is taken. If the flag is off or the file is missing, the id is
        // read without changing the path.
        val buzMusicId: String? =
            if (SettingsManager.LIZLLL().LIZ("studio_mix_material_anr_fix_opt", true)
                && musicPath != null && SafeFile(musicPath).exists()
            ) {
                if (buzMusic != null) {
                    buzMusic.path = musicPath
                    buzMusic.musicId
                } else {
                    null
                }
            } else {
                buzMusic?.musicId
            }

        // Taken when the business music differs from the material's own. Example: a CC_TEMPLATE
        // whose material music id is "123" while the business id is "-123" is treated as the same
        // music and goes to the else branch.
        if (buzMusicId != materialMusicId &&
            (ib?.type != MixEditingMaterialType.CC_TEMPLATE || buzMusic?.musicId != "-$materialMusicId")
        ) {
            // 当前的素材音乐Id
            val currentMusicId: String? = if (ib != null) {
                // Reads the music attached to the downloaded asset; only EffectMusicSource and
                // MusicNleSource carry one.
                when (val downloaded = ib.toAssetItem()?.downloadedAsset) {
                    is EffectMusicSource -> downloaded.music?.musicId
                    is MusicNleSource -> downloaded.music?.musicId
                    else -> null
                }
            } else {
                null
            }
            // Business music is stored for recovery only if it differs from the asset's own music,
            // and it is saved with its origin for this item either way.
            if (buzMusic?.musicId != currentMusicId) {
                recovery.music = buzMusic
            }
            MaterialMusicUtils.saveMaterialMusic(ib, buzMusic, model.creativeModel.musicBuzModel.musicOrigin)
        } else {
            if (ib != null) {
                // Detaches the business music from the downloaded asset; hasMusic then reflects
                // only whether a default music remains.
                when (val downloaded = ib.toAssetItem()?.downloadedAsset) {
                    is EffectMusicSource -> if (downloaded.music != null) {
                        downloaded.music = null
                        downloaded.hasMusic = downloaded.defaultMusic != null
                    }
                    is MusicNleSource -> if (downloaded.music != null) {
                        downloaded.music = null
                        downloaded.hasMusic = downloaded.defaultMusic != null
                    }
                }
            }
            var musicOriginByType: String? = model.creativeModel.musicBuzModel.musicOrigin
            // An empty origin is normalized to null so it can equal a null type default.
            if (musicOriginByType.isNullOrEmpty()) {
                musicOriginByType = null
            }
            // Example: an EFFECT_TYPE item whose origin is "effect_music_recommend" stores
            // nothing, and neither does any auto-cut recommended origin; a different origin stores
            // buzMusic for recovery.
            if (defaultMusicOriginByType != musicOriginByType && musicOriginByType != "auto_cut_music_recommend") {
                recovery.music = buzMusic
            }
            ToolsLogger.DEFAULT.debug(
                "music_recovery",
                "defaultMusicOriginByType = $defaultMusicOriginByType,  musicOrigin = $musicOriginByType"
            )
        }
        // recovery.music may also hold a value set by an earlier call; this check only chooses
        // which log line is written.
        if (recovery.music == null) {
            ToolsLogger.DEFAULT.debug("music_recovery", "clear recovery music by setRecoveryMusic")
            return
        }
        ToolsLogger.DEFAULT.debug("music_recovery", "set recovery = ${recovery.music?.name} ")
    }

    override fun getCapsuleController(): MusicRecoveryController {
        return editingState
    }

    override fun showMusicCapsule(
        music: AVMusic,
        source: MusicCapsuleInfo,
        startFromCut: Int,
        endFromCut: Int,
        fromPanel: Boolean,
    ) {
        // Applies music to the edit. The video duration is pushed to the cut-music API both before
        // and after the music change.
        lighteningMusicApi?.reset()
        val duration = AutoCutHelper.getVideoDuration(editPreviewApi)
        val durationMs = duration.toInt()
        editCutMusicApi.setVideoDuration(durationMs)
        // The start cut is always overwritten. The end cut is set only when the switch is on and
        // endFromCut is positive, so a call with 0 keeps the music's existing end.
        music.setMusicStartFromCut(startFromCut)
        if (MusicEndCutSwitch.isEnabled() && endFromCut > 0) {
            music.setMusicEndFromCut(endFromCut)
        }
        var processedPath: String? = null
        // The external processor is used only for supported paths; its output replaces music.path
        // only when PathChecks accepts it, otherwise the original path stays.
        if (MusicProcessSwitch.isEnabled()) {
            if (MusicPathChecker.isSupported(music.path)) {
                val service: IMusicExternalService? = pluggableSpi(IMusicExternalService::class.java)
                if (service != null) {
                    val processor = service.getMusicFileProcessor()
                    if (processor != null) {
                        processedPath = processor.processMusic(
                            music.path, "mix_editing", -1, music.musicType, editModel.mShootWay,
                            EditModelUtils.extractTrackParam(editModel), source.description
                        )
                    }
                }
                if (PathChecks.isUsable(processedPath)) {
                    music.path = processedPath
                }
            }
        }
        val path = music.path
        ToolsLogger.DEFAULT.debug(
            "-----mixtrace------",
            "applyMusic success path :$path ,isOn:${SettingsManager.LIZLLL().LIZ("studio_mix_material_anr_fix_opt", true)}"
        )
        // With the end-cut switch off, the music is synced into the business model here. With it
        // on, syncing happens only in the branch that does not use the music controller.
        if (!MusicEndCutSwitch.isEnabled()) {
            MusicBuzModelHelper.syncMusic(music, false, editModel.creativeModel.musicBuzModel)
        }
        // 按应用来源记录音乐来源
        val musicOrigin: String? = when (source) {
            MusicCapsuleInfo.EFFECT -> "effect_music_recommend"
            MusicCapsuleInfo.SOUND_SYNC -> if (fromPanel) "mix_sync_page_recommend" else null
            MusicCapsuleInfo.AI_TEMPLATE, MusicCapsuleInfo.AI_ALIVE_TEMPLATE -> "mix_template_music_recommend"
            MusicCapsuleInfo.MANUAL_SELECT -> music.musicSelectedFrom
            else -> null
        }
        if (musicOrigin != null) {
            musicController?.updateMusicOrigin(music.musicId, musicOrigin)
            editModel.creativeModel.musicBuzModel.musicOrigin = musicOrigin
        }
        val keepOriginalSound = MixAudioConfig.isKeepOriginalSound()
        if (MusicControllerSwitch.isEnabled()) {
            // Example: startFromCut 2000 and endFromCut 17000 pass a length of 15000 with the
            // switch on; otherwise the whole video duration is passed. The eighth flag is false
            // only for RECOVERY and MANUAL_SELECT.
            if (MusicEndCutSwitch.isEnabled()) {
                musicController?.changeMusic(
                    path, music, false, false, false, (endFromCut - startFromCut).toLong(), false,
                    source != MusicCapsuleInfo.RECOVERY && source != MusicCapsuleInfo.MANUAL_SELECT, keepOriginalSound
                )
            } else {
                musicController?.changeMusic(
                    path, music, false, false, false, duration, false,
                    source != MusicCapsuleInfo.RECOVERY && source != MusicCapsuleInfo.MANUAL_SELECT, keepOriginalSound
                )
            }
        } else {
            if (MusicEndCutSwitch.isEnabled()) {
                MusicBuzModelHelper.syncMusic(music, false, editModel.creativeModel.musicBuzModel)
            }
            // A null or empty path builds params with the leading flag true and no music or path.
            val params = if (!path.isNullOrEmpty()) {
                MusicChangeParamsFactory.create(false, "edit_page_list", music, path, null, true, null, duration, "DEFAULT", false)
            } else {
                MusicChangeParamsFactory.create(true, null, null, null, null, true, null, duration, "DEFAULT", false)
            }
            musicController?.applyMusicParams(params)
        }
        editCutMusicApi.setVideoDuration(durationMs)
    }

    fun clearMusicSelection(musicId: String?, reason: String) {
        val item = view?.currentMaterial
        // Only the capsule reason clears the current material's capsule music and reloads the
        // presenter; other callers reach only the music-id step below.
        if ("music_clear_from_capsule" == reason) {
            // 从胶囊点击触发的清除
            editModel.creativeModel.musicBuzModel.isMusicFromAutoEdit = false
            editingState.clearCapsuleMusic(item)
            view?.reload()
        }
        if (musicId != null) {
            // helper.onMusicCleared runs only when editingState finds that musicId matches, using
            // a controller looked up freshly from diContainer. The auto-edit flag is reset for any
            // non-null id, match or not.
            editingState.invokeIfMusicMatches(
                editModel,
                diContainer.getOrNull(null, IEditMusicController::class.java),
                musicId
            ) {
                helper.onMusicCleared()
            }
            editModel.creativeModel.musicBuzModel.isMusicFromAutoEdit = false
        }
    }

    override fun onTemplateLoaded(ie: ClearTemplateParams) {
        // Auto-cut is exited only when a template was actually cleared.
        if (ie.clearedTemplate != null) {
            editAutoCutApi?.exitAutoCut(AutoCutScene.MIX_EDITING)
        }
        val current = view?.currentMaterial
        if (extractAVMusic(editModel.creativeModel.musicBuzModel) != null) {
            editVolumeV2Api?.setMusicVolume(1.0f)
        }
        val templateAsset = TemplateAssetFinder.findTemplateAsset(editPreviewApi.getEditorSession().value)
        // If the session still holds a CAPCUT_TEMPLATE asset while the current material is missing
        // or not a template asset, music is kept and only the recorder parameter and volumes are
        // reset. Otherwise the music is cleared first.
        if (templateAsset != null && templateAsset.asset_type == AssetType.CAPCUT_TEMPLATE.value
            && current?.asset.let { it == null || !AssetChecks.isTemplateAsset(it) }
        ) {
            editModel.veAudioRecorderParam = null
            val volumeApi = editVolumeV2Api
            if (volumeApi != null) {
                volumeApi.resetVolume(true, false, MixAudioConfig.isKeepOriginalSound())
                // With the switch on, the voice volume is written only when it differs from 1.0;
                // otherwise it is always set to 1.0.
                if (VoiceVolumeResetSwitch.isEnabled()) {
                    if (VolumeUtils.isDifferent(editModel.voiceVolume, 1.0f)) {
                        volumeApi.setVoiceVolume(1.0f)
                    }
                } else {
                    volumeApi.setVoiceVolume(1.0f)
                }
            }
        } else {
            clearMusicSelection(editModel.musicId, "clear music when clear AI template")
            val volumeApi = editVolumeV2Api
            if (volumeApi != null) {
                volumeApi.resetVolume(true, false, MixAudioConfig.isKeepOriginalSound())
                if (VoiceVolumeResetSwitch.isEnabled()) {
                    if (VolumeUtils.isDifferent(editModel.voiceVolume, 1.0f)) {
                        volumeApi.setVoiceVolume(1.0f)
                    }
                } else {
                    volumeApi.setVoiceVolume(1.0f)
                }
            }
        }
        // The template is applied after music and volume are settled, then mob params and the
        // auto-cut template are cleared and the status is reported.
        playerBinder.applyTemplate(ie.applyParams, false, false)
        editModel.creativeModel.mixEditingModel.templateMobParams = null
        if (ie.refreshToolbar) {
            toolbarApi.refresh()
        }
        editAutoCutApi?.setAutoCutTemplate(null)
        listener?.onResult(ie.status)
    }

    override fun needSkipSeekToStart(
        pos: Int,
        pos2: Int,
    ): Boolean {
        // Returns false if either position has no material. Moving from cancel to an effect skips
        // the seek. Between two effects, the seek is skipped when both share a non-empty music id
        // or both lack one. Example: "m1" and "m1" give true, "m1" and "" give false, and null and
        // "" give true.
        val item1: MixEditingMaterialItem = view?.getMaterialAt(pos) ?: return false
        val item2: MixEditingMaterialItem = view?.getMaterialAt(pos2) ?: return false
        if (item1.type == MixEditingMaterialType.CANCEL_TYPE
            && item2.type == MixEditingMaterialType.EFFECT_TYPE
        ) {
            return true
        }

        if (item1.type == MixEditingMaterialType.EFFECT_TYPE
            && item2.type == MixEditingMaterialType.EFFECT_TYPE
        ) {
            val musicId1 = item1.asset?.business_extra?.music_id
            val musicId2 = item2.asset?.business_extra?.music_id
            val needSkipSeekToStart = (musicId1 == musicId2) && !musicId1.isNullOrEmpty()
            // 都没有音乐时同样跳过
            val bothNoMusic =
                (musicId1.isNullOrEmpty() && musicId2.isNullOrEmpty())
            if (needSkipSeekToStart || bothNoMusic) {
                return true
            }
        }
        return false
    }

    override fun startDownload(params: ApplyMaterialParams, commonParams: MixEditingCommonParams) {
        // The skip result is inverted into prepareSwitch's seek flag. Without an editor session
        // nothing happens, and onPlayerPrepared never runs.
        val needSkip = needSkipSeekToStart(params.fromPosition, params.toPosition)
        logMessage("needSkipSeekToStart: $needSkip")
        val session = editPreviewApi.getEditorSession().value
        if (session != null) {
            session.prepareSwitch({ seekController.onPlayerPrepared(params, commonParams) }, params.pausePlay, !needSkip)
        }
    }

    companion object
}
