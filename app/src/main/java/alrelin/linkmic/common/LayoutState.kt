/*
 * Holds a layout description that Gson maps to and from snake_case JSON keys, with two optional
 * extra payloads that stay null when the JSON omits them.
 */
package alrelin.linkmic.common

import com.google.gson.annotations.SerializedName

class LayoutState {
    @SerializedName("layout_id")
    @JvmField
    var layoutId: String = "";

    @SerializedName("layout_key")
    @JvmField
    var layoutKey: String = "";

    @SerializedName("multi_guest_layout_extra")
    @JvmField
    var multiGuestLayoutExtra: MultiGuestLayoutExtra? = null

    @SerializedName("multi_guest_layout_non_sei_extra")
    @JvmField
    var multiGuestLayoutNonSeiExtra: MultiGuestLayoutNonSeiExtra? = null

    /**
     * Only layoutId decides equality, so states that differ just in key or extras count as equal;
     * hashCode follows the same field.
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
