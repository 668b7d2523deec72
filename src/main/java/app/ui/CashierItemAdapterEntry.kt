/*
 * Wraps a cashier item state as a diffable field whose source is the state's field type, and
 * carries a factory for its action target.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS552S0100000_25

class CashierItemAdapterEntry(
    val itemState: CashierItemState,
    targetFactory: AwS552S0100000_25
) : CashierField {

    val targetFactory: Function0<ActionTarget2> = targetFactory

    override fun getSource(): CardFieldType {
        return itemState.fieldType
    }

    /**
     * Since equals is not overridden, this is identity: only the very same instance matches, so a
     * rebuilt entry never equals an old one.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

}
