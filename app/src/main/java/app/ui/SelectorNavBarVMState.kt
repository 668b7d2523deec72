/*
 * Navigation bar view state holding a single string, empty by default, with equality, hashing and
 * text taken straight from that string.
 */
package app.ui

class SelectorNavBarVMState(
    val centerTitleStr: String = ""
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectorNavBarVMState) return false

        if (centerTitleStr != other.centerTitleStr) return false

        return true
    }

    override fun hashCode(): Int {
        return centerTitleStr.hashCode()
    }

    override fun toString(): String {
        return "SelectorNavBarVMState(centerTitleStr=$centerTitleStr)"
    }


}
