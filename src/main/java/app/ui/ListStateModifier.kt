/*
 * Function object that, when invoked with a list state, replaces its begin and end with the values
 * passed at construction.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class ListStateModifier(val viewModel: AssemSingleListViewModel, val begin: Int, val end: Int) :
    (ListContract) -> Unit {
    override fun invoke(it: ListContract) {
        viewModel.modifyListState(it) {
            copy(begin = this@ListStateModifier.begin, end = this@ListStateModifier.end)
        }

    }
}
