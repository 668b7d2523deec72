/*
 * Loads delivery-instruction input items for the view model's current address region and writes
 * them into DeliveryInstructionViewModel state. updateItems receives the requestId on every
 * outcome. On success it is told true and the edit-text map is rebuilt; on failure or exception it
 * gets a message and false, and the dialog is marked to dismiss.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel

suspend fun `getDeliveryItems`(
    it: `DeliveryInstructionViewModel`,
    requestId: Long,
) {
    TraceLogger.begin("DeliveryInstructionViewModel@d852.getDeliveryItems\$1")
    try {
        // Plain let, not ?.let, so a missing address or region still makes the request with a null
        // region. The scene "delivery_instructions" and deliveryMethod 3 are fixed.
        val response = it.address?.region.let { region ->
            `AddressRepository`.`fetchInputItems`(
                region = region,
                id = null,
                title = null,
                deliveryMethod = 3,
                "delivery_instructions",
                null,
                null,
                null
            )
        }
        val data = response.data
        // Success needs both an OK code and non-null data. The synthetic failure response from
        // fetchInputItems has null data, so it goes to the else branch.
        if (response.isCodeOK() && data != null) {
            it.updateItems(requestId, null, true)
            it.setState {
                val advancedInfo = data.advancedInfo
                val inputItems = data.inputItems
                // Three chained copies set the instruction items, then the view state, then keep
                // the dialog open. errorInputIds defaults to empty, and editTexts is rebuilt keyed
                // by item id with null ids mapped to 0, so several null-id items leave only the
                // last. Null inputItems gives an empty map.
                this
                    .copy(
                        instructionItems = advancedInfo
                    )
                    .copy(
                        instructionViewState = this.instructionViewState.copy(
                            errorInputIds = data.inputItemErrorIds ?: listOf(
                            ),
                            editTexts = inputItems?.associateBy(
                                keySelector = {
                                    it.id ?: 0
                                }
                            ) { inputItem ->
                                val preference = requireNotNull(
                                    this.instructionViewState
                                    .editTexts[inputItem.id ?: 0]
                                )
                                    .preference
                                    .value
                                // requireNotNull demands that each returned item id already has an
                                // entry in the current editTexts. Each new Text keeps that entry's
                                // preference value and errorText, with an empty list and null
                                // between them.
                                Text(
                                    preference,
                                    emptyList(),
                                    null,
                                    this.instructionViewState.editTexts[inputItem.id ?: 0]
                                ?.errorText
                                )
                            } ?: emptyMap()
                        )
                    )
                    .copy(
                        shouldDialogDismiss = false
                    )
            }
        } else {
            // Reached for a non-OK code or null data. The response's own message is passed on.
            it.updateItems(requestId, response.message, false)
            it.setState {
                this
                    .copy(
                        shouldDialogDismiss = true
                    )
            }
        }
    } catch (e: Exception) {
        // Passes the exception's message, which may be null.
        it.updateItems(requestId, e.message, false)
        it.setState {
            this
                .copy(
                    shouldDialogDismiss = true
                )
        }
    }
    // Reached after either branch or a caught exception, closing the trace opened above.
    TraceLogger.end("DeliveryInstructionViewModel@d852.getDeliveryItems\$1")
}
