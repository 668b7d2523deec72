/*
 * Immutable view state for the detail page tab bar; bodyContent defaults to -1 and the other
 * numbers to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO

data class PdpTabBarState(
    val currentFocusModule: String? = null,
    val tabBarItemVO: TabBarItemVO? = null,
    val bodyContent: Int = -1,
    val tabBarHeight: Int = 0,
    val scrollOffset: Int = 0,
    val isTabClickInProgress: Boolean = false
) : ViewState
