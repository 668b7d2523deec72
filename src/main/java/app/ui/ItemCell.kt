/*
 * Single-row section that pushes state into one cached view and, through markReady, moves to state
 * 242 and calls onReady.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Cell with a single, lazily created state view
 */
class ItemCell : SectionBase() {

    override var viewType: Int = 16056320

    var onReady: (() -> Unit)? = null

    override val isEnable: Boolean
        get() = enableState != 241 && onReady != null

    /**
     * Any value other than 242 clears attached, which lets markReady fire again later.
     */
    var state: Int = 241
        set(value) {
            if (field == value) return
            field = value
            attached = (value == 242)
            boundCell?.setState(value)
        }

    var enableState: Int = 241

    var factory: (ViewGroup.() -> ViewSlot)? = null

    val lazyDefault = LazyFactory2.create {
        { group: ViewGroup -> SecondaryStateViewHolder(group) { onReady?.invoke() } }
    }

    val tracker = TouchStateListener2(wrapper = this)

    var boundCell: ViewSlot? = null

    var attached = false

    /**
     * Every holder wraps the same cached root view.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val rootView = boundCell?.view
            ?: (factory?.invoke(group) ?: lazyDefault.value(group)).let { template ->
                boundCell = template
                template.view
            }
        val holder = SecondaryViewHolder(rootView)
        boundCell?.setState(state)
        attachHolder(holder)
        return holder
    }

    /**
     * Fires only when state equals expectedState and attached is false; e.g. with state 243,
     * markReady(243) sets 242, shows that state's view and calls onReady, and a repeat call does
     * nothing.
     */
    fun markReady(expectedState: Int) {
        if (state == expectedState && !attached) {
            attached = true
            state = 242
            onReady?.invoke()
        }
    }
}
