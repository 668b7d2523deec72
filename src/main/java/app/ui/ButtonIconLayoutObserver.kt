/*
 * On each full adapter change, adds a new MultiLayoutChangeListener to the host's primaryList;
 * nothing is added while primaryList is null.
 */
package app.ui

import kotlin.jvm.internal.AwS532S0100000_5

class ButtonIconLayoutObserver(@JvmField val host: ViewHost) : AdapterDataObserver() {

    override fun onChanged() {
        host.primaryList?.let { primaryList ->
            primaryList.addOnLayoutChangeListener(
                MultiLayoutChangeListener(
                    primaryList,
                    AwS532S0100000_5(host, 499),
                    1
                )
            )
        }
    }
}
