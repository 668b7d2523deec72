/*
 * Screen state carrying one nullable loading flag, with equality, hashing and text written by hand
 * over that flag.
 */
package app.ui

public class CpfState(
    val isLoading: Boolean? = null
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpfState) return false

        if (isLoading != other.isLoading) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0.
        return isLoading?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CpfState(isLoading=$isLoading)"
    }


}
