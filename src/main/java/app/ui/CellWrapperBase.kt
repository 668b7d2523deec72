package app.ui

import android.view.ViewGroup
import cells.currentCategory
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS316S0000000_34

/**
 * Generic base for cell wrappers
 */
abstract class CellWrapperBase<T, DEC : TypedLyricsWrapper<T>, RECEIVER : Receiver, SELF : currentCategory<T, DEC, RECEIVER, SELF>>(
    adapter: InnerAdapter,
    wrapper: TypedLyricsWrapper<*>,
    container: StateContainer<RECEIVER>,
) {

    val binder: ListSource<T, *, *> = adapter as ListSource<T, *, *>

    val wrapper: DEC = wrapper as DEC

    val container: StateContainer<RECEIVER> = container

    var viewType: Int = 242

    var handlers: ListEventHandlers? = null

    var flags: IntArray = intArrayOf(1)

    var createView: (ViewGroup.(Function0<Unit>) -> ViewSlot)? = null

    var boundHolder: ViewHolderCallbacks? = null

    val tagArray = AFwS316S0000000_34.`get$arr$`(9)
}
