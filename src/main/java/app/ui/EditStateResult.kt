/*
 * Bundles a state edit's error, updated root flow and new state id.
 */
package app.ui

data class SyeEditStateResult(
    val error: SyeSymphonyError,
    val newRootFlow: SyeRootFlowDto,
    val newStateId: Long,
)
