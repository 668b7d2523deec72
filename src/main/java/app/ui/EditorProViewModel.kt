/*
 * Keeps the state of an editor's console bar: per-button view states, play state, keyframe state
 * and the selected time range. Every change copies the current `ConsoleBarStates` and publishes it
 * through `setState`. Undo and redo enablement comes from the editor session's undo manager and
 * the last node UUID passed to `onTextChanged`. `onPrepare` and `onRelease` register and
 * unregister the listener, and `updateUndoRedo` does nothing outside that window. Panel events go
 * to the interceptors in priority order, then to the listeners, and `panelView` is captured when
 * the scene factory builds the fragment.
 */
package app.ui

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.als.ui.state.LiveState
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService

import ui.slot.UISlotComponent

class EditorProViewModel(
    sceneHost: SceneHost6,
    container: DiContainer,
    handler: EventHandler5?
) : UISlotComponent<
        ConsoleBarApi,
        ConsoleBarFragment,
        ConsoleBarStates,
        ConsoleBarCallbacks
        >(sceneHost),
    ApiComponentOwner,
    ConsoleBarApi {
    
    // Set only inside `getSceneFactory`, so it stays null until a fragment is built, and
    // `getFrameIndexes` returns null until then.
    private var panelView: ConsoleBarFragment? = null
    
    private val diContainer: DiContainer = container
    
    // The session is looked up in the container on the first `getValue` and may be null, so every
    // caller uses a null-safe chain.
    private val editorHost: DeferredValue2<EditorSession?> = LazyFactory2.create {
        diContainer.findInstanceV3(EditorSession::class.java)
    }
    
    private val epStateApiDelegate: PropertyDelegate = DiProvider.inject(getDiContainer(), EditorProStateApi::class.java, null)
    private val epStateApi: EditorProStateApi? by epStateApiDelegate
    
    // Written by `onTextChanged` and compared with the editor's current branch node in
    // `updateUndoRedo`.
    private var currentNodeUuid: String? = null
    // Stops `onPrepare` from registering the listener twice, and makes `updateUndoRedo` a no-op
    // after `onRelease`.
    private var isAttached = false
    
    private val listeners = mutableSetOf<EventListener25>()
    private val interceptors: MutableSet<EventHandler5> = if (handler != null) mutableSetOf(handler) else mutableSetOf()
    
    // Holds one `LiveData` per action, created on demand by either `getSegmentLiveData` or
    // `notifyButtonChanged`, so observers and notifiers share the same instance.
    private val buttonLiveData = mutableMapOf<ToolbarAction4, MutableLiveData<Unit>>()
    
    // 撤销/重做/全屏按钮有一个可见时为真；面板弹跳事件生效时，还要求当前面板在列表中
    private fun canShowBouncePanel(): Boolean {
        val isButtonVisible = getState().viewStates.any { 
            it.key in listOf(ToolbarAction4.UNDO, ToolbarAction4.REDO, ToolbarAction4.FULL_SCREEN) && 
            it.value.visibility == View.VISIBLE 
        }
        // An inactive bounce event counts as no event at all.
        val panelState = getEditorHost()?.getEventHub()?.getEvent("panel_bounce_event", null)?.let {
            if (!it.active) null else it
        }
        
        // For example, if UNDO is visible and the active event's data is "mask_panel", this
        // returns true. If the data is any other string, it returns false even though UNDO is
        // visible.
        return if (panelState != null) {
            isButtonVisible && panelState.data in listOf("volume_panel", "adjust_range_panel", "sound_adjust_panel", "customize_cutout_panel", "adjust_opacity_panel", "mask_panel")
        } else {
            isButtonVisible
        }
    }
    
    override fun onPrepare() {
        if (isAttached) return
        isAttached = true
        
        StickerListenerRegistry.register(nleListener)
        getEditorHost()?.getUndoRedoManager()?.addListener(nleListener)
        // Runs with `isUndo` false so that redo reflects `canRedo` right after attaching.
        updateUndoRedo(isUndo = false)
    }
    
    override fun onRelease() {
        isAttached = false
        StickerListenerRegistry.unregister(nleListener)
        getEditorHost()?.getUndoRedoManager()?.removeListener(nleListener)
    }
    
    override fun onCreate() {
        super.onCreate()
        ServiceLocator25.getService(IConsoleBarService::class.java)?.init(this)
        
        // 绑定 Dismiss 事件
        epStateApi?.dismissEvent?.observe(this) {
            val isFullScreenVisible = getState().viewStates[ToolbarAction4.FULL_SCREEN]?.visibility == View.VISIBLE
            if (isFullScreenVisible) {
                epStateApi?.showBottomTab(true)
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator25.getService(IConsoleBarService::class.java)?.onDestroy()
    }
    
    override fun createStateFactory(): () -> ConsoleBarCallbacks = {
        ConsoleBarCallbacks(this@EditorProViewModel)
    }
    
    override fun getInitialStateFactory(): () -> ConsoleBarStates = ::ConsoleBarStates
    
    private fun getEditorHost() = editorHost.getValue()
    
    override fun getDiContainer(): DiContainer = diContainer
    override fun getPlayState(): LiveState<PlayState5> = select(ConsoleBarStates::playState)
    override fun getCurrentTimeState(): LiveState<KeyFrameState> = select(ConsoleBarStates::keyFrameState)
    override fun getDurationState(): LiveState<Long> = select(ConsoleBarStates::duration)
    override fun getStartTimeState(): LiveState<Long> = select(ConsoleBarStates::startTime)

    override fun getSegmentLiveData(action: ToolbarAction4): LiveData<Unit> = 
        buttonLiveData.getOrPut(action) { MutableLiveData() }

    // Returns a fresh two-element array with the button's screen x and y, or null when there is no
    // fragment or no view for that action.
    override fun getFrameIndexes(action: ToolbarAction4): IntArray? {
        val view = panelView?.findButtonView(action) ?: return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return intArrayOf(location[0], location[1])
    }

    override fun onSeekRequest(listener: EventListener25) { listeners.remove(listener) }
    override fun addObserver(handler: EventHandler5) { interceptors.add(handler) }
    override fun removeObserver(handler: EventHandler5) { interceptors.remove(handler) }

    override fun onSeekComplete(listener: EventListener25) { listeners.add(listener) }

    // 拦截器按顺序处理，第一个拦截后停止；监听者总会收到事件
    fun dispatchEvent(event: PanelStateBase2) {
        // Interceptors are sorted ascending by `priority` on every call, so the lowest value is
        // asked first.
        for (handler in interceptors.sortedBy { it.priority }) {
            if (handler.intercept(event)) {
                // Once an interceptor returns true, the remaining interceptors are skipped, but
                // the listeners are still notified.
                listeners.forEach { it.onEvent(event) }
                return
            }
        }
        listeners.forEach { it.onEvent(event) }
    }

    fun notifyButtonChanged(action: ToolbarAction4) {
        if (!buttonLiveData.containsKey(action)) {
            buttonLiveData[action] = MutableLiveData()
        }
        // Assigning `Unit` each time still triggers observers, because `LiveData` dispatches on
        // every `setValue`. This must run on the main thread.
        buttonLiveData[action]?.value = Unit
    }

    override fun updatePlayState(state: PlayState5) {
        // Works on a copy so the previous state's map is never mutated.
        val newStates = getState().viewStates.toMutableMap()
        val playItem = newStates[ToolbarAction4.PLAY_PAUSE]
        // If there is no PLAY_PAUSE entry, only `playState` changes.
        if (playItem != null) {
            newStates[ToolbarAction4.PLAY_PAUSE] = playItem.copy(
                iconRes = if (state == PlayState5.PLAY) R.raw.icon_pause_fill else R.raw.icon_play_fill
            )
        }
        setState { copy(viewStates = newStates, playState = state) }
    }

    override fun onRangeChanged(startTime: Long?, duration: Long?) {
        // A null argument leaves its field as it is. When both values are given, two separate
        // `setState` calls run.
        startTime?.let { value -> setState { copy(startTime = value) } }
        duration?.let { value -> setState { copy(duration = value) } }
    }

    override fun onTextChanged(uuid: String, isUndo: Boolean) {
        currentNodeUuid = uuid
        updateUndoRedo(isUndo)
    }

    override fun onToggleChanged(isEnabled: Boolean, hasKeyFrame: Boolean) {
        val iconRes = if (hasKeyFrame) {
            R.raw.icon_tetragon_minus
        } else {
            R.raw.icon_tetragon_plus
        }
        
        // Example: enabled, with a keyframe and a showable panel, gives the minus icon, VISIBLE
        // and REMOVE_KEYFRAME. `INVISIBLE` hides the button but keeps its layout space.
        val canShow = isEnabled && canShowBouncePanel()
        val visibility = if (canShow) View.VISIBLE else View.INVISIBLE
        val keyFrameState = if (hasKeyFrame) KeyFrameState.REMOVE_KEYFRAME else KeyFrameState.ADD_KEYFRAME
        
        val currentItem = getState().viewStates[ToolbarAction4.KEY_FRAME]
        // Returns early so that no new state is emitted when nothing would change. If the
        // KEY_FRAME item is missing, the check fails and `keyFrameState` is still updated.
        val isIdentical = currentItem != null && currentItem.iconRes == iconRes && currentItem.visibility == visibility && getState().keyFrameState == keyFrameState
        if (isIdentical) return

        val newStates = getState().viewStates.toMutableMap().apply {
            val keyFrameItem = this[ToolbarAction4.KEY_FRAME]
            if (keyFrameItem != null) {
                this[ToolbarAction4.KEY_FRAME] = keyFrameItem.copy(iconRes = iconRes, visibility = visibility)
            }
        }
        setState { 
            copy(
                viewStates = newStates, 
                keyFrameState = keyFrameState
            ) 
        }
    }

    override fun onBatchUpdate(
        buttons: Array<ToolbarAction4>, 
        vis: Int?, 
        enable: Boolean?, 
        size: Float?, 
        alpha: Float?
    ) {
        // An action with no entry starts from a default `ConsoleBarViewState`, and a null
        // parameter keeps the old value. For example, passing UNDO with `enable` false changes
        // only `enabled`.
        val newStates = getState().viewStates.toMutableMap().also { map ->
            buttons.forEach { action ->
                val old = map[action] ?: ConsoleBarViewState() 
                map[action] = old.copy(
                    visibility = vis ?: old.visibility,
                    enabled = enable ?: old.enabled,
                    size = size ?: old.size,
                    scale = alpha ?: old.scale
                )
            }
        }
        setState { copy(viewStates = newStates) }
    }

    private fun updateUndoRedo(isUndo: Boolean) {
        if (!isAttached) return
        val sess: EditorSession = getEditorHost() ?: return
        
        val uuid: String? = currentNodeUuid
        // Example: if the branch's current node UUID equals the stored one, undo is disabled even
        // when `canUndo` is true.
        val enableUndo = if (uuid != null) {
            val currentNodeUuid = sess.getNleModule()
                .getNleEditor()
                .getCurrentBranch()
                ?.getNode()
                ?.getUUID()
            if (currentNodeUuid == uuid) false else sess.getUndoRedoManager().canUndo()
        } else {
            sess.getUndoRedoManager().canUndo()
        }
        
        // An undo-triggered refresh always disables redo. Otherwise redo follows `canRedo`.
        val enableRedo = if (isUndo) false else sess.getUndoRedoManager().canRedo()
        onBatchUpdate(arrayOf(ToolbarAction4.UNDO), enable = enableUndo)
        onBatchUpdate(arrayOf(ToolbarAction4.REDO), enable = enableRedo)
    }

    // Bound to this view model, registered in `onPrepare` and removed in `onRelease`.
    private val nleListener: NleListenerAdapter2 = NleListenerAdapter2(this)

    // Each call builds a new fragment and replaces `panelView` with it.
    override fun getSceneFactory(): () -> ConsoleBarFragment = {
        ConsoleBarFragment().also { panelView = it }
    }
}
