/*
 * Serves as the base for a playbook play entity: subclasses supply provideConfig and override
 * hooks, while this class runs the shared start flow and holds the listener sets and weak
 * references to the context and sheet. Construction reads the room once to fix whether the user is
 * the owner, a viewer or neither. Pushed tasks reach handlePlaybookTask on the main thread, which
 * picks directStart, a sheet or startPlay; owner paths check settings before running an action
 * under startMutexHandle. State lives in the shared PlayEntityConfig, and setState, reset, release
 * and destroy keep listeners and the timeout in step with it.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.android.livesdk.condition.PlayCondition
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.interaction.playentity.DrawGuessEntity
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestFeatureSupportTechSwitchSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.util.callbackSettingPageTimeOut
import com.bytedance.android.livesdk.util.calculateUiState
import com.bytedance.android.livesdk.util.resolveContext
import com.bytedance.android.livesdk.util.startMutexHandle
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import webcast.data.multi_guest_play.Playbook

abstract class EffectPanel : PlayRule {

    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * Created on first read of playLifecycleOwner; lifecycleRegistryLazy also forces it, because
     * the registry is built around this owner.
     */
    @JvmField
    val viewModelLazy = lazy { PlayLifecycleOwner() }

    val playLifecycleOwner: PlayLifecycleOwner
        get() = viewModelLazy.value

    val lifecycleRegistry: LifecycleRegistry
        get() = lifecycleRegistryLazy.value

    @JvmField
    var contextRef: WeakReference<Context>? = null

    /**
     * Set by directStart before its checks and cleared only by reset or clearStartPending, so
     * while it is true every further directStart returns at once.
     */
    @JvmField
    var startPending: Boolean = false

    @JvmField
    var showSettingTimeoutRunnable: ShowSettingTimeoutRunnable? = null

    @JvmField
    var playbook: Playbook? = null

    @JvmField
    var sheetFragmentRef: WeakReference<LiveSheetFragment>? = null

    @JvmField
    var conditionFactory: ThreeArgCallback<in Condition, in LifecycleOwner, in PlaybookTask, out PlayCondition>? = null

    @JvmField
    var sheetFactory: FourArgCallback<in StageNode?, in PlaybookTask, in Long?, in ((Context) -> Unit), out WeakReference<LiveSheetFragment>>? = null

    /**
     * CopyOnWriteArraySet lets setState, release and dispatchTimedEvent iterate over a snapshot
     * while other threads add or remove listeners, and adding the same listener twice keeps one
     * entry.
     */
    @JvmField
    val playbookListeners: CopyOnWriteArraySet<PlaybookPlayerControl> = CopyOnWriteArraySet()

    @JvmField
    var trackingListener: PlaybookRecordListener? = null

    @JvmField
    val timedEventCallbacks: CopyOnWriteArraySet<UiConfigListener> = CopyOnWriteArraySet()

    @JvmField
    val itemPositionListeners: CopyOnWriteArraySet<PlaybookItemPositionListener> = CopyOnWriteArraySet()

    @JvmField
    val destroyListeners: CopyOnWriteArraySet<PlaybookRefreshListener> = CopyOnWriteArraySet()

    /**
     * The value "editor" makes checkEntryAllowed defer to checkEditorEntry; any other value uses
     * isEntryEnabled.
     */
    @JvmField
    @Volatile
    var entryMode: String = "unknown"

    @JvmField
    @Volatile
    var entrySource: String = ""

    @JvmField
    val lifecycleRegistryLazy = lazy { LifecycleRegistry(playLifecycleOwner) }

    @JvmField
    val isOwner: Boolean

    @JvmField
    val isPlaybookEnabled: Boolean

    @JvmField
    val useEditorMode: Boolean

    init {
        // The current user owns the room; any other user in a loaded room is a viewer
        val roomValue = DataChannelGlobal.INSTANCE.get(RoomSetting::class.java)
        val room = roomValue as Room?
        isOwner = room != null && UserService.getInstance().user().getCurrentUserId() == room.ownerUserId

        val roomValue2 = DataChannelGlobal.INSTANCE.get(RoomSetting::class.java)
        val room2 = roomValue2 as Room?
        val rawOwnerId = room2?.ownerUserId
        // True only when a room with an owner id is loaded and the current user is not that owner;
        // for example, with owner 5 and current user 7, isOwner is false and this is true, and
        // with no room both flags are false.
        isPlaybookEnabled = (rawOwnerId != null) && !isOwner

        // Read once at construction, so later changes in what isPreviewOnTop reports do not reach
        // startPlay.
        useEditorMode = isPreviewOnTop()
    }

    // ---- Lifecycle ----

    fun removeShowSettingTimeout() {
        // Returns quietly when no settings-page timeout is pending, so repeated calls are
        // harmless.
        val timeoutRunnable = showSettingTimeoutRunnable ?: return
        if (LiveLogManager.getInstance() != null) {
            LiveLogUtils.info(
                PlayKeyBuilder.buildPlayKey(221, "PlayEntity"),
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("removeShowSettingPageTimeOutRunnable, name=")
                        .append(provideConfig().name)
                )
            )
        }
        // The runnable is removed from the main handler before the field is cleared; callers wrap
        // this method in runOnMainThread, so the handler and the field are touched from the main
        // thread.
        MainThreadHandler.getHandler().removeCallbacks(timeoutRunnable)
        showSettingTimeoutRunnable = null
    }

    override fun destroy() {
        PlayLogger.iWithDefaults(12, PlayKeyBuilder.buildPlayKey(227, provideConfig().name), "destroy", null, null)
        // Runs before the listener sets are cleared, so item-position listeners still hear the
        // drop to state 0, unless the state is already 0, in which case setState does nothing.
        setState(0)
        playbookListeners.clear()
        timedEventCallbacks.clear()
        itemPositionListeners.clear()
        destroyListeners.clear()
        runOnMainThread { removeShowSettingTimeout() }
    }

    open fun release() {
        runOnMainThread { removeShowSettingTimeout() }
        // Each refresh listener is told once and then dropped, so a second release does not notify
        // it again.
        val iterator = destroyListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onRefreshRequested()
        }
        destroyListeners.clear()
        val sheetRef = sheetFragmentRef
        // The sheet is held weakly, so it is closed only if the fragment has not yet been
        // collected.
        if (sheetRef != null) {
            val target = sheetRef.get()
            if (target != null) {
                target.close()
            }
        }
    }

    final override fun getPlaybook(): Playbook? {
        return playbook
    }

    final override fun reset() {
        // Zeroes both execution fields, so isRunning and hasExecutionSource return false, before
        // the subclass hook runs; clearing startPending at the end lets directStart accept a new
        // start.
        provideConfig().executionState = 0
        provideConfig().executionSource = 0
        onReset()
        runOnMainThread { removeShowSettingTimeout() }
        destroyListeners.clear()
        startPending = false
    }

    final override fun clearStartPending() {
        startPending = false
    }

    final override fun endPlay() {
        runOnMainThread { removeShowSettingTimeout() }
    }

    override fun updateStateData(stateData: TaskStateData) {}

    override fun readyToEdit(
        playbookTask: PlaybookTask,
        component: NoticeboardListener,
        lifecycleOwner: LifecycleOwner
    ) {
        PlayLogger.iWithDefaults(
            12,
            PlayKeyBuilder.buildPlayKey(67, provideConfig().name),
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("readyToEdit, playbookTask=")
                    .append(playbookTask)
            ),
            null,
            null
        )
    }

    final override fun setPlaybookTaskPushDetail(task: PlaybookTask, push: Boolean) {
        // Hops to the main thread; push true starts the task through handlePlaybookTask, false
        // closes it through onPlaybookTaskClosed, which by default only calls endPlay.
        runOnMainThread {
            if (push) handlePlaybookTask(task) else onPlaybookTaskClosed(task)
        }
    }

    final override fun getUiConfig(stateData: TaskStateData, code: String): PlayEntityUiConfig {
        // The code argument is ignored; the state from calculateUiState goes to onParseUIConfig,
        // which by default logs and returns defaultConfig.
        val state = calculateUiState(stateData, this)
        val item = onParseUIConfig(stateData, state)
        return item
    }

    final override fun resetExecutionState() {
        val config = provideConfig()
        config.executionState = 0
    }

    final override fun updatePlaybook(playbook: Playbook?) {
        // A null argument is ignored, so this method never clears a playbook that is already
        // stored.
        if (playbook != null) {
            this.playbook = playbook
        }
    }

    final override fun addItemPositionListener(listener: PlaybookItemPositionListener) {
        itemPositionListeners.add(listener)
    }

    final override fun removeItemPositionListener(listener: PlaybookEntityClickListener) {
        // Removal uses equals, so only an object that was earlier added through
        // addItemPositionListener is affected.
        itemPositionListeners.remove(listener)
    }

    final override fun addRefreshListener(listener: PlaybookRefreshListener) {
        // Listeners added here are notified by release and dropped without notice by reset and
        // destroy.
        destroyListeners.add(listener)
    }

    final override fun buildConditionEditData(task: PlaybookTask): List<ConditionEditData> {
        val result = ArrayList<ConditionEditData>()
        // A null subtitle is parsed as an empty string; if parsing gives null, every configured
        // name gets an unselected default entry.
        val subtitle = task.subtitle ?: ""
        val conditionData = ConditionDataParser.parseConditionData(subtitle)

        val config = provideConfig()
        val nameList = config.conditionNameList

        // Builds one entry per configured name in config order; names from the subtitle that are
        // not in the config are dropped, and when two parsed conditions share a name the first one
        // wins.
        for (name in nameList) {
            val existingConditions = conditionData?.conditions
            var found: Condition? = null
            if (existingConditions != null) {
                for (item in existingConditions) {
                    if (item.name == name) {
                        found = item
                        break
                    }
                }
            }

            // Conditions missing from the task get an unselected default entry
            val condition = found ?: Condition(name, null, null, 0)
            val uiType = PlaybookConditionUtils.conditionType(name)
            val title = PlaybookConditionUtils.conditionTitle(name)
            val isSelected = found != null
            // For example, "cohost_count" offers 2, 3 and 4, while "guest_count" and every other
            // name offer 1 through 8.
            val defaultNumList = if (name == "guest_count") {
                listOf(1, 2, 3, 4, 5, 6, 7, 8)
            } else if (name == "cohost_count") {
                listOf(2, 3, 4)
            } else {
                listOf(1, 2, 3, 4, 5, 6, 7, 8)
            }

            result.add(ConditionEditData(condition, isSelected, uiType, title, defaultNumList))
        }

        return result
    }

    final override fun attachDataChannel(dataChannel: DataChannel) {
        this.dataChannel = dataChannel
        // Called after the channel is stored, so an onInject override can read dataChannel.
        onInject()
    }

    final override fun getConfig(): PlayEntityConfig {
        return provideConfig()
    }

    final override fun updateEntryMode(mode: String) {
        entryMode = mode
    }

    final override fun updateEntrySource(src: String) {
        entrySource = src
    }

    final override fun addUiConfigListener(callback: UiConfigListener) {
        timedEventCallbacks.add(callback)
    }

    final override fun getEntrySource(): String = entrySource

    final override fun setSheetFactory(callback: AutoStartDialogFunction) {
        sheetFactory = callback
    }

    final override fun setContextRef(context: WeakReference<Context>?) {
        contextRef = context
    }

    final override fun isRunning(): Boolean {
        val config = provideConfig()
        // Only executionState 1 counts as running; reset and resetExecutionState set it back to 0.
        return config.executionState == 1
    }

    final override fun addPlaybookListener(callback: PlaybookPlayerControl) {
        playbookListeners.add(callback)
    }

    final override fun setConditionFactory(creator: ConditionCreator) {
        conditionFactory = creator
    }

    final override fun setTrackingListener(listener: PlaybookRecordListener) {
        trackingListener = listener
    }

    final override fun handlePlaybookTask(task: PlaybookTask) {
        // An override returning true drops the task before any start path is tried.
        if (shouldSkipStart()) return

        val isAuto = task.description == "auto"
        // By default direct start is supported only by DrawGuessEntity instances, and subclasses
        // can override supportsDirectStart.
        val directMode = supportsDirectStart(task, false)

        // For example, description "auto" with direct start starts at once with extra "autoStart";
        // "auto" without it only ends play; any other description with direct start opens a sheet;
        // everything else falls through to startPlay.
        if (isAuto) {
            if (directMode) {
                val context = contextRef?.get()
                if (context != null) {
                    directStart(task, "autoStart", ShowdownCallback(), PlaybookSaveCallback(this, task), context)
                } else {
                    PlayLogger.e(PlayKeyBuilder.buildPlayKey(192, provideConfig().name), "directStart error, context=null", null, null)
                }
            } else {
                endPlay()
            }
            return
        }

        if (directMode) {
            val factory = sheetFactory
            // The sheet receives a lambda that calls directStart with the context it supplies;
            // with no sheetFactory set, sheetFragmentRef becomes null.
            val fragmentRef = factory?.invoke(
                null,
                task,
                null,
                { context: Context ->
                    directStart(task, "", ShowdownCallback(), PlaybookSaveCallback(this, task), context)
                }
            )
            sheetFragmentRef = fragmentRef
            return
        }

        val listener = trackingListener
        // The tracking listener gets a weak reference to the task and the current time before
        // startPlay runs.
        listener?.setEntity(WeakReference(task))
        val trackingListener2 = trackingListener
        trackingListener2?.setTimestamp(System.currentTimeMillis())

        val currentListener = trackingListener
        val lifecycleHolder = playLifecycleOwner
        val playbookId = playbook?.playbookId
        // Argument order: extra "playbook", the current playbook id (null if none is stored), an
        // empty session id and entrance "playbook_entity".
        startPlay(task, currentListener, lifecycleHolder, "playbook", playbookId, "", "playbook_entity")
    }

    abstract fun provideConfig(): PlayEntityConfig

    open fun isEntryEnabled(): Boolean {
        return true
    }

    open fun shouldSkipStart(): Boolean {
        return false
    }

    open fun onInject() {}

    open fun onReset() {}

    override fun checkCanStart(
        playbookTask: PlaybookTask,
        component: PlaybookPlayerControl?,
        isNeedScene: Boolean
    ): Boolean = true

    override fun supportsDirectStart(task: PlaybookTask, flag: Boolean): Boolean {
        return this is DrawGuessEntity
    }

    open fun onStartWithSource(
        playbookTask: PlaybookTask,
        component: PlaybookPlayerControl?,
        lifecycleOwner: LifecycleOwner?,
        extra: String?,
        extraLong: Long?,
        sessionId: String?,
        entrance2: String?
    ) {}

    open fun onPlaybookEntityStart(
        playbookTask: PlaybookTask,
        component: PlaybookPlayerControl?,
        lifecycleOwner: LifecycleOwner?,
        entrance: String
    ) {}

    open fun onLegacyPlaybookStart(
        playbookTask: PlaybookTask,
        component: PlaybookPlayerControl?,
        lifecycleOwner: LifecycleOwner?,
        entrance: String
    ) {}

    open fun onDirectStart(
        playbookTask: PlaybookTask,
        extra: String,
        playTrafficData: ShowdownCallback,
        d: InteractionStartCallback,
        context: Context
    ) {}

    open fun onParseUIConfig(taskStateData: TaskStateData, state: Int): PlayEntityUiConfig {
        InteractionLogger.info(
            provideConfig().name,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("parseUIConfig, stateData=")
                    .append(taskStateData)
            )
        )
        return defaultConfig()
    }

    open fun onPlaybookTaskClosed(playbookTask: PlaybookTask) {
        endPlay()
    }

    final override fun directStart(task: PlaybookTask, extra: String, tracking: ShowdownCallback, callback: InteractionStartCallback,
        context: Context) {
        // Non-owners and repeated calls return without calling the callback, so the caller gets no
        // result in those cases.
        if (!isOwner) return
        if (startPending) return
        startPending = true

         val behaviourSwitch = LinkMicMultiGuestFeatureSupportTechSwitchSetting.isEnable()
        // The entry check runs only when the multi-guest switch is on; a refusal reports
        // onStartResult(true, false), while a failed checkCanStart reports (false, false).
        if (behaviourSwitch && !checkEntryAllowed(task.status)) {
            callback.onStartResult(true, false)
            return
        }
       // Because startPending was already set, these early returns leave it true until reset or
       // clearStartPending runs.
       val canStart = checkCanStart(task, null, true)
        if (!canStart) {
            callback.onStartResult(false, false)
            return
        }
      val action = LoadPlaybookAction(this, task, extra, tracking, callback, context)
        // LoadPlaybookAction runs under the mutex; if the mutex cannot be taken, the lambda
        // reports (false, false).
        startMutexHandle(this, task, null, action, { callback.onStartResult(false, false) })
    }

    override fun updatePlayType(type: String) {
    }

    open fun checkEntryAllowed(interactionName: String): Boolean {
        // The value passed as interactionName is the task status at both call sites.
        if (entryMode == "editor") {
            return checkEditorEntry(interactionName)
        }
        return isEntryEnabled()
    }

    open fun checkEditorEntry(interactionName: String): Boolean {
        return isEntryEnabled()
    }

    open fun showEntryToast(context: Context) {
        ToastUtils.showToast(R.string.wa_, context)
    }

    final override fun startPlay(
        playbookTask: PlaybookTask,
        component: PlaybookPlayerControl?,
        lifecycleOwner: LifecycleOwner?,
        extra: String,
        extraLong: Long?,
        sessionId: String?,
        entrance2: String
    ) {
        // The owner path: a missing lifecycle owner, a missing context, the switch being off or a
        // failed checkCanStart each end in callbackSettingPageTimeOut, while an entry refusal
        // shows a toast instead.
        if (isOwner) {
            if (lifecycleOwner == null) {
                callbackSettingPageTimeOut(this, playbookTask, component)
                return
            }
            val context = resolveContext(lifecycleOwner)
            if (context == null) {
                callbackSettingPageTimeOut(this, playbookTask, component)
                return
            }
            // Unlike directStart, which only skips the entry check when the switch is off, this
            // path gives up entirely when the switch is off.
            val behaviourSwitch = LinkMicMultiGuestFeatureSupportTechSwitchSetting.isEnable()
            if (!behaviourSwitch) {
                callbackSettingPageTimeOut(this, playbookTask, component)
                return
            }
            val allowed = checkEntryAllowed(playbookTask.status)
            if (!allowed) {
                showEntryToast(context)
                return
            }
            val canStart = checkCanStart(playbookTask, component, true)
            if (!canStart) {
                callbackSettingPageTimeOut(this, playbookTask, component)
                return
            }
            val action = SaveEntityAction(component, this, playbookTask, lifecycleOwner, extra, extraLong, sessionId, entrance2)
            startMutexHandle(this, playbookTask, component, action, { component?.onStartFailed() })
            return
        }
        // isPlaybookEnabled already implies a non-owner in a room with an owner id, so the legacy
        // branch below is reached only when no owner id is loaded; if useEditorMode is also false,
        // nothing happens.
        if (isPlaybookEnabled) {
            // An empty entrance2 falls back to "playbook_entity".
            val entranceFrom = entrance2.takeIf { it.isNotEmpty() } ?: "playbook_entity"
            onPlaybookEntityStart(playbookTask, component, lifecycleOwner, entranceFrom)
            return
        }
        if (useEditorMode) {
            val entranceFrom = entrance2.takeIf { it.isNotEmpty() } ?: "playbook_entity"
            onLegacyPlaybookStart(playbookTask, component, lifecycleOwner, entranceFrom)
        }
    }

    fun setState(newState: Int) {
        // Returns early when the state is unchanged, so listeners are told only about real
        // changes.
        if (newState == provideConfig().state) return
        PlayLogger.iWithDefaults(
            12,
            PlayKeyBuilder.buildPlayKey(165, provideConfig().name),
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("update state, newState=").append(newState)
            ),
            null,
            null
        )
        provideConfig().state = newState
        val iterator = itemPositionListeners.iterator()
        while (iterator.hasNext()) {
            // Each listener receives the state read back from the config after the write.
            iterator.next().onItemPositioned(provideConfig().state, this)
        }
    }

    fun dispatchTimedEvent(timedEvent: PlayEntityUiConfig, timestamp: Long) {
        // Listeners are always called on the main thread, whatever thread dispatches the event.
        runOnMainThread {
            val iterator = timedEventCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onUiConfigUpdated(timedEvent, timestamp, this)
            }
        }
    }

    /**
     * Only the value 1 counts as set; reset zeroes it.
     */
    fun hasExecutionSource(): Boolean = provideConfig().executionSource == 1
}
