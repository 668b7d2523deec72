/*
 * Routes element-store reads, dispatches and subscriptions to either the service holder or the
 * local pipe, checking SettingsHolderAx.isEnabled() on every call. If the chosen backend is unset,
 * the call does nothing or returns null.
 */
package app.ui

import com.ss.android.ugc.IFcpReduxService

class ComponentElementStore {
    var pipe: PriorityPipe<ComponentElementState>? = null

    var wrappedStore: PriorityHolder<ComponentElementState>? = null
    val reduxService = LazyFactory.create(RealtimeFcpKeys.fcpReduxService)
    fun currentState(): ComponentElementState? {
        if (SettingsHolderAx.isEnabled()) {
            return wrappedStore?.state
        } else {
            return pipe?.state
        }
    }

    fun dispatchElementAction(element: ElementState?, actionType: String) {
        if (SettingsHolderAx.isEnabled()) {
            wrappedStore?.selectorFunction?.invoke(ElementChangeAction(element, actionType))
        } else {
            pipe?.selectorFunction?.invoke(
                ElementStateAction(
                    element, actionType,
                )
            )
        }
    }

    /**
     * Each backend uses only one of the two handlers: the service path passes optionCallback and
     * ignores listener, and the pipe path does the reverse. Returns null when the chosen backend
     * or the service is missing.
     */
    fun subscribe(
        selector: ElementStateSelector,
        listener: () -> Unit,
        optionCallback: (Any?) -> Unit,
    ): (() -> Unit)? {
        if (SettingsHolderAx.isEnabled()) {
            if (wrappedStore == null) {
                return null
            }
            return (reduxService.value as IFcpReduxService?)?.subscribe(
                wrappedStore!!,
                StoreSubscriber(selector),
                optionCallback
            )
        } else {
            if (pipe == null) {
                return null
            }
            return ComponentSelectorHelper.subscribe(
                pipe!!,
                selector,
                listener
            )
        }
    }
}
