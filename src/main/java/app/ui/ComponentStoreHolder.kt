/*
 * Same flag-switched facade as ComponentElementStore, for TagPanelController state. It uses the
 * service holder when SettingsHolderAx.isEnabled() is true and the pipe otherwise, decided on each
 * call.
 */
package app.ui

import com.ss.android.ugc.IFcpReduxService

class ComponentStoreHolder {
    var pipe: PriorityPipe<TagPanelController>? = null
    var holder: PriorityHolder<TagPanelController>? = null
    val lazyService = LazyFactory.create(RealtimeFcpKeys.fcpReduxService)
    fun currentState(): TagPanelController? {
        return if (SettingsHolderAx.isEnabled()) {
            holder?.state
        } else {
            pipe?.state
        }
    }

    /**
     * The payload is wrapped in ComponentMarkerAction for the holder and in ComponentStringAction
     * for the pipe. If the matching backend is unset, the action is dropped.
     */
    fun dispatchAction(payload: Any?, actionType: String) {
        if (SettingsHolderAx.isEnabled()) {
            holder?.selectorFunction?.invoke(ComponentMarkerAction(payload, actionType))
        } else {
            pipe?.selectorFunction?.invoke(ComponentStringAction(payload, actionType))
        }
    }

    /**
     * Returns null if the chosen backend or the redux service is missing. Only listener or only
     * optionCallback is used, depending on the backend.
     */
    fun subscribe(
        selector: ComponentStateSelector,
        listener: () -> Unit,
        optionCallback: (Any?) -> Unit
    ): (() -> Unit)? {
        if (SettingsHolderAx.isEnabled()) {
            val store = holder ?: return null
            return (lazyService.value as IFcpReduxService?)?.subscribe(
                store,
                StoreSubscriber(selector),
                optionCallback
            )
        } else {
            val pipe = pipe ?: return null
            return ComponentSelectorHelper.subscribe(
                pipe,
                selector,
                listener,
            )
        }
    }
}
