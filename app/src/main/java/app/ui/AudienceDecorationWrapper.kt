/*
 * Pairs a nullable board with an integer action as a value whose equality, hash and text form
 * depend on both fields, so two wrappers with equal board and equal action compare equal.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

class AudienceDecorationWrapper(action: Int, board: Board?) {
    val board: Board? = board
    val action: Int = action

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AudienceDecorationWrapper) {
            return false
        }
        if (board != other.board) {
            return false
        }
        return action == other.action
    }

    override fun hashCode(): Int {
        // A null board hashes as 0, so a null board with action 5 hashes to 5.
        return (board?.hashCode() ?: 0) * 31 + action
    }

    override fun toString(): String {
        return "AudienceDecorationWrapper(board=$board, action=$action)"
    }
}
