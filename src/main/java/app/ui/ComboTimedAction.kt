/*
 * Type-1 combo action: confirm and cancel wrap the id with the given values, while trigger and
 * dismiss pass straight through.
 */
package app.ui

import kotlin.jvm.internal.AwS159S0101000_24
import kotlin.jvm.internal.AwS407S0200000_13

class ComboTimedAction(
    id: Long?,
    confirm: (Boolean) -> Unit,
    trigger: () -> Unit,
    dismiss: () -> Unit,
    cancel: Int
) : ComboActionBase(
    1, onConfirm = AwS407S0200000_13(id, confirm, 12), onTrigger = trigger, onDismiss = dismiss,
    onCancel = AwS159S0101000_24(cancel, id, 0)
)
