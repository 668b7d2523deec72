/*
 * Describes a pipeline error as plain values, with equality, hashing and text built from all seven
 * fields.
 */
package app.ui

class PPError(
    val stateCode: Int,
    val interruptHandlerId: String,
    val actuallyConnectId: String,
    val expectedConnectIds: String,
    val errorInfo: String?,
    val currentItems: List<ScheduleItem>,
    val isEndHandler: Boolean,
) {

    /**
     * Two errors are equal only when every field matches. currentItems is compared with List
     * equality, so the same items in the same order count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PPError) {
            return false
        }
        if (stateCode != other.stateCode) {
            return false
        }
        if (currentItems != other.currentItems) {
            return false
        }
        if (interruptHandlerId != other.interruptHandlerId) {
            return false
        }
        if (actuallyConnectId != other.actuallyConnectId) {
            return false
        }
        if (expectedConnectIds != other.expectedConnectIds) {
            return false
        }
        if (isEndHandler != other.isEndHandler) {
            return false
        }
        if (errorInfo != other.errorInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a factor of 31, in the order used by equals. For example,
        // stateCode 1 with all other hashes 0 gives 31^6.
        val result = (((((stateCode * 31 + currentItems.hashCode()) * 31 + interruptHandlerId.hashCode()) * 31 +
                actuallyConnectId.hashCode()) * 31 + expectedConnectIds.hashCode()) * 31 + isEndHandler.hashCode()) * 31
        // A null errorInfo adds 0, so it matches another error whose errorInfo is also null.
        return result + (errorInfo?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Lists the fields in equals order, not constructor order.
        return "PPError(stateCode=" + stateCode + ", currentItems=" + currentItems +
                ", interruptHandlerId=" + interruptHandlerId + ", actuallyConnectId=" + actuallyConnectId +
                ", expectedConnectIds=" + expectedConnectIds + ", isEndHandler=" + isEndHandler +
                ", errorInfo=" + errorInfo + ')'
    }
}
