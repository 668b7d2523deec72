/*
 * Holds optional quick navigation data and an optional components-response event. Equality and
 * hashing use both fields.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.component.navigation.QuickNavBarModule

class QuickNavigationState(
    @JvmField val navigationData: QuickNavBarModule? = null,
    @JvmField val componentsResponse: OneShot<ComponentsResponse>? = null
) : ViewState {
    
    override fun toString(): String = """QuickNavigationState(navigationData=${navigationData}, componentsResponse=${componentsResponse})"""

    /**
     * With both fields null the hash is 0.
     */
    override fun hashCode(): Int = ((navigationData?.hashCode() ?: 0) * 31) + (componentsResponse?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is QuickNavigationState -> false
            // Comparison goes through the module's own equals, so two states match only when that
            // equals says so.
            navigationData != other.navigationData -> false
            componentsResponse != other.componentsResponse -> false
            else -> true
        }
}
