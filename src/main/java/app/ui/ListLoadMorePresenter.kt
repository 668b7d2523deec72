/*
 * Adapts a ListMiddleware to ListPresenterBase. loadMore is forwarded to the middleware as it
 * stands, and dispatch runs the given action only while the current params' toggle is on.
 */
package app.ui

import com.bytedance.jedi.arch.ext.list.ListMiddleware

class ListLoadMorePresenter(val listMiddleware: ListMiddleware<MarkerInterface, Any, ListParams2>) :
    ListPresenterBase() {

    override fun loadMore() {
        listMiddleware.loadMore()
    }

    override fun dispatch(action: () -> Unit) {
        val middleware = listMiddleware
        // Gates the action on the params' toggle: when the toggle is off, nothing runs.
        val runIfToggleOn = { params: ListParams2 ->
            if (params.toggleState.isOn) {
                action()
            }
        }
        // The toggle is read through withState inside the block handed to CG2, so the check uses
        // the state current at the time that block runs.
        middleware.LIZLLL().CG2 { middleware.withState { runIfToggleOn(it.params) } }
    }
}
