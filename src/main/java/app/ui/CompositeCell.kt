/*
 * Shows one optional row of its own plus the rows of two child sections, each part switched on by
 * one bit of enabledMask. Every holder it creates shares one root view, built once from factory or
 * the default state view and then kept in boundView.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Composite cell combining HeaderSection + FooterSection
 */
class CompositeCell(
    first: HeaderSection3<*>,
    second: FooterSection
) : SectionBase() {

    val first: SectionBase = first

    val second: SectionBase = second

    var factory: (ViewGroup.() -> ViewContainer2)? = null

    override var viewType: Int = 15990784

    val defaultHolder = LazyFactory2.create {
        { group: ViewGroup -> PrimaryStateViewHolder(group) {} }
    }

    var boundView: ViewContainer2? = null

    var enabledMask = 0

    override val isEnable: Boolean
        get() = enabledMask != 0

    var state: Int = 241

    /**
     * Bit 1 counts the own row when state is not 241, bit 2 adds first's rows and bit 4 adds
     * second's; e.g. mask 5, state 242, and second enabled with 3 rows gives 1 + 3 = 4.
     */
    override fun getItemCount(): Int {
        var total = if (state != 241 && (enabledMask and 1) == 1) 1 else 0
        if (first.isEnable && (enabledMask and 2) == 2) total += first.getItemCount()
        if (second.isEnable && (enabledMask and 4) == 4) total += second.getItemCount()
        return total
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val rootView = boundView?.view
            ?: (factory?.invoke(group) ?: defaultHolder.value(group)).let { template ->
                boundView = template
                template.view
            }
        val holder = PrimaryViewHolder(rootView)
        boundView?.setState(state)
        attachHolder(holder)
        return holder
    }
}
