/*
 * Bundles a branch edit's error, new branch id, updated root flow and new state id.
 */
package app.ui

data class SyeEditBranchResult(
    val error: SyeSymphonyError,
    val newBranchId: Long,
    val newRootFlow: SyeRootFlowDto,
    val newStateId: Long,
)
