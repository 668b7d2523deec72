/*
 * Holds a navigation event and the nav bar item list. Both fields are non-null, and equality and
 * hashing use both.
 */
package app.ui

class DecorationNavigationState(
    @JvmField val navigationEvent: OneShot<NavigationTarget>,
    @JvmField val navBarItems: List<ItemBean>
) : ViewState {
    
    override fun toString(): String = """DecorationNavigationState(navigationEvent=${navigationEvent}, navBarItems=${navBarItems})"""

    /**
     * Item lists are hashed from their elements, so two states with equal events and equal item
     * lists hash alike.
     */
    override fun hashCode(): Int = (navigationEvent.hashCode() * 31) + navBarItems.hashCode()

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is DecorationNavigationState -> false
            navigationEvent != other.navigationEvent -> false
            // The item lists must match element by element and in order.
            navBarItems != other.navBarItems -> false
            else -> true
        }
}
