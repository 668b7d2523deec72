/*
 * Bundles the trash-bin play and hide event streams with a delete callback into a value whose
 * equality, hash and string form all cover the three fields.
 */
package app.ui

import android.view.View

class RecordTrashBinAction(
    val isPlayEvent: ListFlow<Unit>,
    val isHideEvent: ListFlow<Unit>,
    val onDelete: (View) -> Unit,
) : ActionMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordTrashBinAction) return false

        if (isPlayEvent != other.isPlayEvent) return false
        if (isHideEvent != other.isHideEvent) return false
        if (onDelete != other.onDelete) return false

        return true
    }

    /**
     * Mixes the hashes of the fields that equals compares, in the same order, using the
     * multiply-by-31 scheme, so equal actions hash alike.
     */
    override fun hashCode(): Int {
        var result = isPlayEvent.hashCode()
        result = 31 * result + isHideEvent.hashCode()
        result = 31 * result + onDelete.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecordTrashBinAction(isPlayEvent=$isPlayEvent, isHideEvent=$isHideEvent, onDelete=$onDelete)"
    }
}
