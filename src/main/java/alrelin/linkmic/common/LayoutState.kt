package alrelin.linkmic.common

import X._0Cdb

class LayoutState {
    @_0Cdb("layout_id")
    @JvmField
    var layoutId: String = "";

    @_0Cdb("layout_key")
    @JvmField
    var layoutKey: String = "";

    @_0Cdb("multi_guest_layout_extra")
    @JvmField
    var multiGuestLayoutExtra: MultiGuestLayoutExtra? = null

    @_0Cdb("multi_guest_layout_non_sei_extra")
    @JvmField
    var multiGuestLayoutNonSeiExtra: MultiGuestLayoutNonSeiExtra? = null

    /**
     * Equality and hash use only layoutId, so two states with the same id match even when key or
     * extras differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is LayoutState) {
            this.layoutId == other.layoutId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.layoutId.hashCode()
    }
}
