/*
 * View state carrying an optional one-shot pair of a MixOperation and an Int, with equality,
 * hashing and text over that one field; null hashes to 0.
 */
package app.ui

internal class PlaylistManagementState(
    val operationResult: OneShot<Pair<MixOperation, Int>>? = null
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistManagementState) return false

        if (operationResult != other.operationResult) return false

        return true
    }

    override fun hashCode(): Int {
        return operationResult?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PlaylistManagementState(operationResult=$operationResult)"
    }

}
