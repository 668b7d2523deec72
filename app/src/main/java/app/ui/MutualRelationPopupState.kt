/*
 * Holds an optional list of diff items as a view state. It compares by list contents, so a new
 * state with an equal list equals the old one.
 */
package app.ui

class MutualRelationPopupState(
    val mutualRelationList: List<DiffItem2>?
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutualRelationPopupState) return false

        if (mutualRelationList != other.mutualRelationList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty list hashes to 1, which matches equals treating
        // them as different.
        return mutualRelationList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MutualRelationPopupVMState(mutualRelationList=$mutualRelationList)"
    }
}
