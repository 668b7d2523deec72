/*
 * Holds link-ordering view state: a status-view visibility flag, an optional update event, an
 * optional reset order and an optional toast text. Equality and hashing cover all four fields in
 * order.
 */
package app.ui

data class ProfileLinksOrderState(
    @JvmField val statusViewChangeVisibility: Boolean = false,
    @JvmField val updateSuccess: OneShot<Boolean>? = null,
    @JvmField val resetOrder: List<Int>? = null,
    @JvmField val toastMsg: String? = null
) : ViewState {
    
    override fun toString(): String = """ProfileLinksOrderState(statusViewChangeVisibility=${statusViewChangeVisibility}, updateSuccess=${updateSuccess}, resetOrder=${resetOrder}, toastMsg=${toastMsg})"""

    /**
     * The first three fields are folded and multiplied by 31, and the let block then adds the
     * toast text hash, or 0 when it is null.
     */
    override fun hashCode(): Int = (((((ViewUtils5.hashBoolean(statusViewChangeVisibility) * 31) + (updateSuccess?.hashCode() ?: 0)) * 31) + (resetOrder?.hashCode() ?: 0)) * 31).let { partialHash ->
        partialHash + (toastMsg?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ProfileLinksOrderState -> false
            statusViewChangeVisibility != other.statusViewChangeVisibility -> false
            updateSuccess != other.updateSuccess -> false
            // List equality is element by element and in order, so a reset order of [1, 2] does
            // not equal [2, 1].
            resetOrder != other.resetOrder -> false
            toastMsg != other.toastMsg -> false
            else -> true
        }
}
