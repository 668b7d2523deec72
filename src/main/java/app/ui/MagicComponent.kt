package app.ui

import lambdas.ObserverLambda
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.ugc.android.davinciresource.DavinciResourceLibraryLoader
import com.ss.ugc.android.editor.components.base.api.IMagicProcessorService
import com.ss.ugc.android.editor.core.tracklinkage.TrackLinkageManagerProvider
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// FUNCTION: 魔法特效组件：管理魔法效果应用、异步任务观察和拖拽状态监听
public class MagicComponent(@JvmField public val sceneState: SceneHost, public override val diContainer: DiContainer, @JvmField public val navBarInfo: NavBarInfo, @JvmField public var isSlotAlign: Boolean) : BaseComponent(), MagicApi, ApiComponentOwner {

    public companion object

    /**
     * Stored by initMagicProcessor; getLifecycleOwner also falls back to it when it is a
     * HostActivity and no lifecycle owner was stored.
     */
    @JvmField
    public var context: Context? = null

    /**
     * Stored by initMagicProcessor. observeAsyncTasks and observeDragState return without
     * observing while neither this nor a HostActivity context is available.
     */
    @JvmField
    public var lifecycleOwner: LifecycleOwner? = null

    /**
     * Plain flag read and written only through setOperating and isOperating; nothing else here
     * changes it.
     */
    @JvmField
    public var isOperating: Boolean = false

    /**
     * Holds the coroutine launched by observeTaskStatus. cancelObserveTaskStatus cancels it and
     * sets it to null, so repeated observe calls do not leave earlier jobs running.
     */
    @JvmField
    public var taskJob: Job? = null

    @JvmField
    public var shouldObserveAsyncTasks: Boolean = true

    /**
     * Resolved on first access and cached. getAsyncViewModel casts the value to
     * AsyncTasksPanelViewModel?, and a null result makes observeAsyncTasks skip observing.
     */
    @JvmField
    public val asyncViewModel: Lazy<Any?> = lazy(AwS534S0100000_7(this, 546))

    /**
     * Lazily resolved editor session read through getEditorSession. When it is null, most methods
     * here return early or yield null or an empty string.
     */
    @JvmField
    public val session: Lazy<Any?> = lazy(AwS534S0100000_7(this, 547))

    /**
     * Non-null delegate from the DI container, used only by refreshBottomItems.
     */
    public val bottomBarApiComponent: BottomBarApiComponent by DiProvider.delegate(diContainer, BottomBarApiComponent::class.java, null)

    /**
     * Nullable delegate, so applyMagic skips the track panel refresh when no TrackPanelApi is
     * registered.
     */
    public val trackApi: TrackPanelApi? by DiProvider.nullableDelegate(diContainer, TrackPanelApi::class.java, null)

    @JvmField
    public val replaceMagicInfo: MutableSet<String> = LinkedHashSet()

    // Selected slot uuid -> branch head uuids before and after the async magic commit
    @JvmField
    public val doneMagicAsync: MutableMap<String, kotlin.Pair<String, String>> = LinkedHashMap<String, kotlin.Pair<String, String>>()

    public fun getMagicApi(): MagicApi {
        return this
    }

    /**
     * Returns this component itself, which also serves as the MagicApi.
     */
    public override fun getApiComponent(): ApiComponent {
        getMagicApi()
        return this
    }

    /**
     * Yields an empty string when there is no provider instance, edit model or creation id.
     * observeTaskStatus treats an empty id as nothing to observe.
     */
    public fun getCreationId(): String {
        return getEditModel()?.creationId ?: ""
    }

    /**
     * Uses getInstanceOrNull, so it gives null rather than requiring a provider instance.
     * clearMagic and refresh call getInstance instead.
     */
    public fun getEditModel(): VideoPublishEditModel? {
        return EditModelProvider.getInstanceOrNull()?.editModel
    }

    /**
     * Does nothing when no magic processor manager has been installed by initMagicProcessor.
     */
    public override fun clearMagic() {
        EditModelProvider.getInstance().magicProcessorManager?.clear()
    }

    public override fun refresh() {
        EditModelProvider.getInstance().magicProcessorManager?.refresh()
    }

    public override fun setOperating(isOperating: Boolean) {
        this.isOperating = isOperating
    }

    public override fun isOperating(): Boolean {
        return isOperating
    }

    /**
     * Falls back to the selected slot when the argument is null, and returns "" when there is no
     * slot or the extra is absent. The value may hold several comma-separated ids, which
     * applyMagicResources pairs by position with resource ids.
     */
    public override fun getMagicEffectId(nleTrackSlot: NLETrackSlot?): String {
        val slot = nleTrackSlot ?: getCurrentSlot()
        if (slot != null && slot.hasExtra("ep_magic_effect_id")) {
            return slot.getExtra("ep_magic_effect_id") ?: ""
        }
        return ""
    }

    /**
     * Uses the same fallback to the selected slot as getMagicEffectId but reads the extra without
     * a hasExtra check. A null slot or null extra gives "".
     */
    public override fun getMagicCategoryId(nleTrackSlot: NLETrackSlot?): String {
        return (nleTrackSlot ?: getCurrentSlot())?.getExtra("ep_magic_category_id") ?: ""
    }

    /**
     * Returns the comma-separated resource id list that applyMagicResources splits, or "" when
     * there is no slot or the extra is absent.
     */
    public override fun getMagicResourceId(nleTrackSlot: NLETrackSlot?): String {
        val slot = nleTrackSlot ?: getCurrentSlot()
        if (slot != null && slot.hasExtra("ep_magic_resource_id")) {
            return slot.getExtra("ep_magic_resource_id") ?: ""
        }
        return ""
    }

    /**
     * Reports isSlotAlign, which applyMagic clears through setSlotAlign(false) before processing.
     */
    public override fun isFlagEnabled(): Boolean {
        return isSlotAlign
    }

    public override fun getNavBarInfo(): NavBarInfo {
        return navBarInfo
    }

    private fun getCurrentSlot(): NLETrackSlot? {
        return getEditorSession()?.getSelectedSlot()
    }

    public fun getNleModel(): NLEModel? {
        return getEditorSession()?.let { TrackTypeResolver.resolveModel(it) }
    }

    /**
     * Needs both a session and a selected slot, otherwise it returns silently. When data is null,
     * the selected slot becomes the target in TrackSlotParams.
     */
    public override fun applyMagic(params: MagicEffectParams, data: NLETrackSlot?, playerTime: NLETrackSlot?, callback: MagicProgressListener) {
        val session = getEditorSession() ?: return
        val trackSlot = session.getSelectedSlot() ?: return
        val model = TrackTypeResolver.resolveModel(session)
        val slotParams = TrackSlotParams(params, data ?: trackSlot, model)
        // Without an installed manager, nothing below runs, including the slot-align reset.
        val processor = EditModelProvider.getInstance().magicProcessorManager ?: return
        setSlotAlign(false)
        // Registers the magic resources already recorded on the selected slot with the processor
        // before process is called with the new params.
        applyMagicResources(trackSlot, processor)
        if (params.photoInfo != null) {
            trackApi?.refreshTrackPanel(false, false)
        }
        processor.process(slotParams, callback)
    }

    /**
     * Records the editor branch head uuid before and after committing, so onFinishAsyncTask can
     * later trim exactly the history this commit produced for the selected slot.
     */
    public override fun onMagicEffectApplied(params: MagicEffectParams) {
        val newApi = HasAppliedEffect(MoveActionType.ASYNC_TASK.nameId, effectName = params.name)
        // Captured before the commit; becomes "" if any step of the chain is null.
        val uuid = getEditor()?.LJII()?.LIZ()?.getUUID() ?: ""
        // For photo input, marks the selected slot with the is_video_apply_photo_magic extra
        // before the commit below.
        if (params.photoInfo != null) {
            getCurrentSlot()?.let {
                it.setExtra("is_video_apply_photo_magic", "true")
                getEditor()?.LIZJ()
            }
        }
        getEditor()?.let { editor ->
            EditCommitter.commit(editor, true, ModelConverter.convert(newApi), false, true)
        }
        // Captured after the commit, so the stored pair brackets the ASYNC_TASK commit.
        val uuid2 = getEditor()?.LJII()?.LIZ()?.getUUID() ?: ""
        // With no selected slot, nothing is recorded and onFinishAsyncTask will skip its trim for
        // that slot.
        getCurrentSlot()?.getUUID()?.let {
            doneMagicAsync.put(it, kotlin.Pair(uuid, uuid2))
            EditorLog.debug(EditorLogTag.INSTANCE, "MagicDataLogicComponent", "doneMagicAsync $uuid $uuid2")
        }
    }

    /**
     * Ignored without a session or a selected slot. Otherwise it notifies PublishGuard, commits a
     * HasAppliedEffect for the move type and pauses playback.
     */
    public override fun onMoveAction(type: MoveActionType, effectName: String) {
        val session = getEditorSession() ?: return
        if (session.getSelectedSlot() == null) return
        PublishGuard.onSlotChange(session)
        val newAPI = HasAppliedEffect(type.nameId, effectName = effectName)
        EditCommitter.commit(session.getEditorHolder().getEditor(), true, ModelConverter.convert(newAPI), false, true)
        session.getPlayer().pause(false)
    }

    /**
     * initMagicProcessor must run first because it stores the context and lifecycle owner that the
     * async-task and drag observers look up.
     */
    public override fun onViewCreated(context: Context, lifecycleOwner: LifecycleOwner) {
        initMagicProcessor(context, lifecycleOwner)
        observeTaskStatus()
        observeAsyncTasks()
        observeDragState()
    }

    public override fun onCreate() {
        super.onCreate()
    }

    /**
     * Dispatches a clip_video linkage with data as the source and the selected slot (linkage type
     * 1), then runs the black-slot check and the BGM track check for playerTime.
     */
    public override fun onTrackLinkageChanged(playerTime: Long, player: NLEModel, data: NLETrackSlot) {
        val session = getEditorSession() ?: return
        val linkage = TrackLinkageManagerProvider.getInstance().businessTrackLinkageManager
        linkage?.dispatchLinkage(MainTrackLinkageInfo("clip_video", listOf(MainTrackLinkageParams(data, session.getSelectedSlot(), linkageType = 1)), player))
        fixBlackSlot()
        fixBgmTracks(playerTime)
    }

    public override fun onPlaybackCheck() {
        // Two-element buffer filled by getPlayRange. Without a session it stays zero and is still
        // handed to the main-thread task.
        val result = LongArray(2)
        getEditorSession()?.getPlayRange(result)
        MainThreadRunner.post(AwS401S0200000_7(this, result, 87))
    }

    /**
     * Commits a MAGIC HasAppliedEffect, using "" as the effect name when data is null, then trims
     * the branch range recorded for this slot.
     */
    public fun onFinishAsyncTask(type: NLETrackSlot, data: DraftTask?) {
        val session = getEditorSession() ?: return
        EditorLog.debug(EditorLogTag.INSTANCE, "MagicDataLogicComponent", "doneFinishAsyncTask")
        val hasAppliedEffect = HasAppliedEffect(MoveActionType.MAGIC.nameId, effectName = data?.effectName ?: "")
        EditCommitter.commit(session.getEditorHolder().getEditor(), true, ModelConverter.convert(hasAppliedEffect), false, true)
        val pair = doneMagicAsync[type.getUUID()]
        val str = pair?.first
        val str2 = pair?.second
        // Trims only when both recorded uuids have text. For example, a pair of ("", "b") from a
        // failed lookup skips the trim.
        if (StringChecks.hasText(str) && StringChecks.hasText(str2)) {
            // Trim the branch history between the commits recorded in onMagicEffectApplied
            getEditor()?.LJII()?.let { branch ->
                NLEEditorJniJNI.NLEBranch_trimRange__SWIG_1(branch.LIZ, branch, str, str2, true)
            }
        }
        // Seeks only if the finished slot is still the selected one: it pauses, then seeks to that
        // slot's start time.
        if (type.getUUID() == session.getSelectedSlot()?.getUUID()) {
            getPlayer()?.let { player ->
                val seekTarget = type.getStartTime()
                player.pause(false)
                player.seekTo(seekTarget, SeekCallback(player, type, 1))
            }
        }
    }

    /**
     * Splits the slot's comma-separated resource and effect ids and registers one TrackSlotParams
     * per non-blank resource. For example, resources "r1,,r3" with effects "e1,e2" register r1/e1
     * and r3/"": the blank entry is skipped, and getOrNull(2) supplies no effect.
     */
    public override fun applyMagicResources(nleTrackSlot: NLETrackSlot?, magicProcessorManager: MagicProcessorManager) {
        val slot = nleTrackSlot ?: getEditorSession()?.getSelectedSlot() ?: return
        val resourceId = getMagicResourceId(slot)
        val effectId = getMagicEffectId(slot)
        if (!resourceId.isBlank()) {
            val session = getEditorSession() ?: return
            val resourceModel = TrackTypeResolver.resolveModel(session)
            val effectIdList = effectId.split(",")
            for ((index, resourceStr) in resourceId.split(",").withIndex()) {
                if (!resourceStr.isBlank()) {
                    val calledParams = MagicEffectParams(resourceId = resourceStr, effectId = effectIdList.getOrNull(index) ?: "")
                    magicProcessorManager.addResource(TrackSlotParams(calledParams, slot, resourceModel))
                }
            }
        }
    }

    /**
     * Acts only when the slot is the current selection, pushing the fixed list of nine edit item
     * keys to the bottom bar state.
     */
    public fun refreshBottomItems(slot: NLETrackSlot) {
        if (slot.getUUID() == getCurrentSlot()?.getUUID()) {
            bottomBarApiComponent.getBottomBarState()?.updateItems(arrayOf("bottom_item_edit_split", "bottom_item_edit_replace", "bottom_item_edit_speed",
                    "bottom_item_edit_crop", "bottom_item_edit_video_anim", "bottom_item_edit_rotate",
                    "bottom_item_edit_filter", "bottom_item_edit_adjust_filter", "bottom_item_edit_voice_effect"))
        }
    }

    private fun getAsyncViewModel(): AsyncTasksPanelViewModel? {
        return (asyncViewModel.value as AsyncTasksPanelViewModel?)
    }

    public fun getEditorSession(): EditorSession? {
        return (session.value as EditorSession?)
    }

    /**
     * Runs the repair only when ENABLE_OPERATE_CAUSE_BLACK_SLOT is false. Because the default is
     * true, it does nothing unless that config is set.
     */
    public fun fixBlackSlot() {
        if (!(ConfigProvider.getValue(ConfigKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true) as Boolean)) {
            getEditorSession()?.let { ModelRefresher.fixBlackSlot(it) }
        }
    }

    /**
     * Refreshes the model only when tracks extend past playerTime. For example, playerTime 5000
     * with a max track end of 8000 refreshes, while a max of 4000 does nothing.
     */
    private fun fixBgmTracks(playerTime: Long) {
        val session = getEditorSession() ?: return
        val max = session.getTrackInfo().getMaxTrackEnd()
        EditorLog.debug(EditorLogTag.INSTANCE, "MagicDataLogicComponent", "fixBgmTracks: $playerTime $max")
        if (max > playerTime) {
            ModelRefresher.refresh(playerTime, session)
        }
    }

    /**
     * No observer starts without a creation id. Any previous job is cancelled first, so only one
     * status observer launched here stays active.
     */
    public fun observeTaskStatus() {
        if (getCreationId().isEmpty()) {
            return
        }
        cancelObserveTaskStatus()
        EditorLog.debug(EditorLogTag.INSTANCE, "MagicDataLogicComponent", "observeTaskStatus")
        this.taskJob = this.lifecycleScope.launch(block = MagicTaskStatusObserver(this, null))
    }

    public fun cancelObserveTaskStatus() {
        EditorLog.debug(EditorLogTag.INSTANCE, "MagicDataLogicComponent", "cancelObserveTaskStatus")
        taskJob?.cancel(null)
        this.taskJob = null
    }

    /**
     * The observer is bound to the lifecycle owner, so LiveData stops delivering once that
     * lifecycle is destroyed.
     */
    private fun observeAsyncTasks() {
        val runLifecycleOwner = getLifecycleOwner() ?: return
        getAsyncViewModel()?.taskLiveData?.observe(runLifecycleOwner, ObserverLambda(this, 50))
    }

    /**
     * Requires a lifecycle owner to be known, yet registers the drag-state observer against
     * sceneState.
     */
    private fun observeDragState() {
        if (getLifecycleOwner() == null) return
        getEditorSession()?.getStateStore()?.getLiveData("video_drag")?.observe(sceneState, ObserverLambda(this, 51))
    }

    /**
     * One CreativeInfoAdapter instance backs all five callback roles of the built context.
     */
    private fun buildEditorContext(context: Context): EditorContext {
        val creativeInfoAdapter = CreativeInfoAdapter(context, EditModelProvider.getInstance().editModel?.creativeInfo)
        val builder = EngineCallbacksBuilder()
        builder.creativeInfo = creativeInfoAdapter
        builder.dynamicBgInfo = creativeInfoAdapter
        builder.inputCheckInfo = creativeInfoAdapter
        builder.benchmarkInfo = creativeInfoAdapter
        builder.publishPrepareInfo = creativeInfoAdapter
        return builder.build()
    }

    /**
     * The context and lifecycle owner are stored before the service check, so the observers can
     * use them even when no processor service exists and no manager gets installed.
     */
    public override fun initMagicProcessor(context: Context, lifecycleOwner: LifecycleOwner) {
        this.context = context
        this.lifecycleOwner = lifecycleOwner
        val service = ServiceLocator.get(IMagicProcessorService::class.java) ?: return
        // Loads the native library before the manager is fetched from the service.
        DavinciResourceLibraryLoader.loadLibrary()
        val manager = service.getMagicProcessorManager()
        val session = getEditorSession()
        // Without a session, the manager is neither initialized nor given processors, but it is
        // still installed below.
        if (session != null) {
            val editorContext = buildEditorContext(context)
            manager.init(context, editorContext, ItemViewTypeResolver())
            val resolverService = EditorServices.getInstance().getStorageConfig().getPathService()
            val projectPath = resolverService.getDirectory(CutoutType.MAGIC_PROCESSOR, "", true).getPath()
            val currentSession = getEditorSession() ?: return
            val editor = currentSession.getEditorHolder().getEditor()
            val board = currentSession.getEditorPanel()?.getBoard()
            val editor2 = currentSession.getEditorHolder().getEditor()
            val board2 = currentSession.getEditorPanel()?.getBoard()
            val scope = sceneState.lifecycleScope
            val editModel = EditModelProvider.getInstanceOrNull()?.editModel
            // Falls back to a new CreativeInfo with a generated uuid when the edit model has none.
            val creativeInfo = editModel?.creativeInfo ?: CreativeInfo(CreativeInfoFactory.generateUuid(), 0, null)
            val editor3 = currentSession.getEditorHolder().getEditor()
            val board3 = currentSession.getEditorPanel()
            // Five handlers are registered in this fixed order. The timeline holder receives the
            // outer session, while the others receive the editor and board read from
            // currentSession.
            manager.setProcessors(listOf<BaseEffectHandler>(
                    DefaultEffectHandler(),
                    BasicEffectHandler(),
                    EffectHandler(editor, board, projectPath),
                    TimelineSlotHolder(editor2, board2, session, context),
                    I2VHandler(scope, creativeInfo, editor3, board3)))
        }
        val resourceRegistry = ResourceService.getInstance()
        val resourceFinder = MagicResourceFinder()
        // The registry's global resource finder is replaced while holding the registry's monitor.
        synchronized(resourceRegistry) {
            resourceRegistry.globalResourceFinder = resourceFinder
        }
        // Published last, so clearMagic, refresh and applyMagic reach the manager only after its
        // setup above.
        EditModelProvider.getInstance().magicProcessorManager = manager
    }

    /**
     * Prefers the stored owner, then a context that is a HostActivity, otherwise null.
     */
    private fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner ?: (context as? HostActivity)
    }

    public fun getEditor(): NLEEditor? {
        return getEditorSession()?.getEditorHolder()?.getEditor()
    }

    private fun getPlayer(): EditorPlayer? {
        return getEditorSession()?.getPlayer()
    }

    public override fun setSlotAlign(align: Boolean) {
        isSlotAlign = align
    }

}
