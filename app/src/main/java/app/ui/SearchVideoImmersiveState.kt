/*
 * View state wrapping an immersive flag in a OneShot, which is non-null and defaults to a fresh
 * OneShot(false) for each instance.
 */
package app.ui

internal class SearchVideoImmersiveState(
    val isImmersive: OneShot<Boolean> = OneShot(false)
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchVideoImmersiveState) return false

        // Whether two defaulted states match depends on OneShot's equals.
        if (isImmersive != other.isImmersive) return false

        return true
    }

    override fun hashCode(): Int {
        return isImmersive.hashCode()
    }

    override fun toString(): String {
        return "SearchVideoImmersiveState(isImmersive=$isImmersive)"
    }
}
