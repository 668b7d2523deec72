/*
 * Drives one feed element through a small redux-style store. attach builds the store, bind seeds
 * it from an item and subscribes the renderer, onEvent turns content events into actions, and
 * currentElement reads the shown element back. All state lives on renderer, so attach must run
 * before bind and onEvent; until then renderer.store is null and every call does nothing. attach
 * picks the backend from SettingsHolderAx.isEnabled(). ComponentElementStore re-reads that flag on
 * every call, so it only finds the backend attach filled while the flag keeps the same value.
 */
package app.ui

import com.ss.android.ugc.IFcpReduxService
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.api.ComponentElementChangeAbility
import pointer.PointerDelta
import java.util.HashMap

class ComponentElementHolder<ITEM, ELEMENT : PointerDelta> : ComponentLifecycle {
    val renderer = ElementRenderer<ITEM, ELEMENT>()
    fun attach(mapper: ((ITEM) -> ElementState?)?, changeAbility: ComponentElementChangeAbility) {
        val holderState = renderer
        holderState.context = ComponentElementContext(changeAbility)
        val store = ComponentElementStore()
        val enabled = SettingsHolderAx.isEnabled()
        var holder: PriorityHolder<ComponentElementState>? = null
        if (enabled) {
            val lazyService = FcpElementKeys.key
            // If the service is absent, holder stays null and wrappedStore is set to null, so
            // every later dispatch, read and subscribe on this store becomes a no-op.
            val service = lazyService.value as IFcpReduxService?
            if (service != null) {
                val reducerService = lazyService.value as IFcpReduxService?
                val reducer = if (reducerService != null) {
                    val reducers = HashMap<String, Any?>()
                    reducers.put("update_init_element_action", ComponentElementReducers.holderInitElement)
                    reducers.put("update_element_change_content_action", ComponentElementReducers.holderChangeContent)
                    reducers.put("update_hide_element_content_action", ComponentElementReducers.holderHideContent)
                    reducers.put("clear_store_action", ComponentElementReducers.holderClearStore)
                    reducers.put("update_show_element_action", ComponentElementReducers.holderShowElement)
                    reducerService.createReducer(reducers)
                } else {
                    null
                }
                // The initial state has no element and state 0, so currentElement returns null
                // until a reducer changes it.
                holder = service.createStore(ComponentElementState(null, 0), null, reducer)
            }
            store.wrappedStore = holder
        } else {
            val reducers = HashMap<String, Any?>()
            reducers.put("update_init_element_action", ComponentElementReducers.pipeInitElement)
            reducers.put("update_element_change_content_action", ComponentElementReducers.pipeChangeContent)
            reducers.put("update_hide_element_content_action", ComponentElementReducers.pipeHideContent)
            reducers.put("clear_store_action", ComponentElementReducers.pipeClearStore)
            reducers.put("update_show_element_action", ComponentElementReducers.pipeShowElement)
            val reducer = FcpReducer(reducers)
            store.pipe = FcpStores.createPipe(ComponentElementState(null, 0), null, reducer)
        }
        holderState.store = store
        holderState.mapper = mapper
    }

    /**
     * Maps the item to an element, which is null when no mapper was given, and dispatches it as
     * the init action. It then calls the handles kept from any earlier bind before subscribing
     * again.
     */
    fun bind(viewResolver: ITEM) {
        val holderState = renderer
        val mapper = holderState.mapper
        val element = mapper?.invoke(viewResolver)
        holderState.store?.dispatchElementAction(element, "update_init_element_action")
        holderState.elementSubscription?.invoke()
        holderState.stateSubscription?.invoke()
        // Both listener and callback forms are passed because the store uses the listener with the
        // pipe backend and the callback with the service backend.
        val elementListener: () -> Unit = { holderState.onElementChanged() }
        val elementCallback: (Any?) -> Unit = { holderState.onElementChanged() }
        holderState.elementSubscription =
            holderState.store?.subscribe(ElementFieldSelector.INSTANCE, elementListener, elementCallback)
        val stateListener: () -> Unit = { holderState.onStateChanged() }
        val stateCallback: (Any?) -> Unit = { holderState.onStateChanged() }
        holderState.stateSubscription =
            holderState.store?.subscribe(StateFieldSelector.INSTANCE, stateListener, stateCallback)
    }

    /**
     * Unknown event strings are ignored. For update_content, the current element's nextElement()
     * is handed to onUpdate before the change action is dispatched, so onUpdate sees the new
     * element while the store still holds the old one. Nothing happens if either element is not an
     * ElementState.
     */
    fun onEvent(event: String, onUpdate: ((ELEMENT) -> Unit)?) {
        when (event) {
            "update_content" -> {
                val holderState = renderer
                val element = holderState.store?.currentState()?.element
                if (element is ElementState) {
                    val updated = element.nextElement()
                    if (updated is ElementState) {
                        if (onUpdate != null) {
                            @Suppress("UNCHECKED_CAST")
                            (onUpdate as (Any?) -> Unit).invoke(updated)
                        }
                        holderState.store?.dispatchElementAction(updated, "update_element_change_content_action")
                    }
                }
            }
            "hide_content" -> renderer.store?.dispatchElementAction(null, "update_hide_element_content_action")
            "show_content" -> renderer.store?.dispatchElementAction(null, "update_show_element_action")
        }
    }

    /**
     * Returns the stored element only while the state field equals 1. A missing store, a null
     * state or any other value, such as the initial 0, gives null.
     */
    override fun currentElement(): ELEMENT? {
        val holderState = renderer
        var shown = false
        val store = holderState.store
        if (store != null) {
            val state = store.currentState()
            if (state != null && state.state == 1) {
                shown = true
            }
        }
        if (shown) {
            val element = holderState.store?.currentState()?.element
            if (element is ElementState) {
                @Suppress("UNCHECKED_CAST")
                return element as ELEMENT
            }
        }
        return null
    }
}
