/*
 * Visibility state that is always visible and carries the shoot callback; equality and hashing
 * combine the fixed visibility flag with the callback.
 */
package app.ui

class RevealShootButtonState(
    shootCallback: ClickShootFunction
) : VisibilityState7 {
    override val isVisible: Boolean = true

    val shootCallback: () -> Unit = shootCallback

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevealShootButtonState) return false

        if (isVisible != other.isVisible) return false
        // Callbacks are compared with their own equals, so two states built from separately
        // created lambdas can count as unequal.
        if (shootCallback != other.shootCallback) return false

        return true
    }

    override fun hashCode(): Int {
        return isVisible.hashCode() * 31 + shootCallback.hashCode()
    }

    override fun toString(): String {
        return "RevealShootButtonState(isVisible=$isVisible, shootCallback=$shootCallback)"
    }
}
