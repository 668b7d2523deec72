/*
 * On each full adapter change, adds a MultiLayoutChangeListener carrying host and adapter to the
 * host's secondaryList; a null list is skipped.
 */
package app.ui

import kotlin.jvm.internal.AwS399S0200000_5

class ButtonStartLayoutObserver(
    @JvmField val host: ViewHost,
    @JvmField val adapter: BottomTabAdapter
) : AdapterDataObserver() {

    override fun onChanged() {
        host.secondaryList?.let { secondaryList ->
            secondaryList.addOnLayoutChangeListener(
                MultiLayoutChangeListener(secondaryList, AwS399S0200000_5(host, adapter, 44), 1)
            )
        }
    }
}
