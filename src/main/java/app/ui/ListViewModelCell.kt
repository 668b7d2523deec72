/*
 * Extends CellWrapperBase with a listener built from this cell and the value 74, plus a view model
 * reference that stays null until it is assigned.
 */
package app.ui

import com.bytedance.jedi.arch.ext.list.ListViewModel
import kotlin.jvm.internal.AwS561S0100000_34

/**
 * Cell wrapper with ViewModel support
 */
class ListViewModelCell<T, DEC : TypedLyricsWrapper<T>, RECEIVER : Receiver>(
    adapter: InnerAdapter,
    wrapper: TypedLyricsWrapper<*>,
    container: StateContainer<RECEIVER>,
) : CellWrapperBase<T, DEC, RECEIVER, ListViewModelCell<T, DEC, RECEIVER>>(adapter, wrapper, container) {

    val listener = AwS561S0100000_34(this, 74)
    var viewModel: ListViewModel<T, *, *>? = null
}
