/*
 * Implements SheetListener by invoking each given action immediately, without using the container
 * argument.
 */
package app.ui

import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS559S0100000_32

class DefaultSheetListener : SheetListener {
    override fun runLazyAction(
        container: BottomSheetContainerView2,
        action: AwS559S0100000_32
    ) {
        action.invoke()
    }

    override fun runAction(
        container: BottomSheetContainerView2,
        action: AwS535S0100000_8
    ) {
        action.invoke()
    }
}
