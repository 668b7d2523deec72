/*
 * Adapts a ListViewModel to ListPresenterBase. loadMore calls JG2 on the model, and dispatch runs
 * the action only when the toggle in the model state's params is on.
 */
package app.ui

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.ListViewModel

class ListViewModelPresenter(val listModel: ListViewModel<Any, ListParams2, IListState<Any, Any>>) :
    ListPresenterBase() {

    override fun loadMore() {
        listModel.JG2()
    }

    override fun dispatch(action: () -> Unit) {
        listModel.withState {
            if (it.params.toggleState.isOn) {
                action()
            }
        }
    }
}
