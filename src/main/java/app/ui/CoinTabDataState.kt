/*
 * View state holding three flags, all false by default, and an optional OneShot-wrapped bottom-tab
 * bubble.
 */
package app.ui

import com.bytedance.touchpoint.api.model.BottomTabBubble

data class CoinTabDataState(
    val showBottomTabBubble: Boolean = false,
    val showRewardTabBubble: Boolean = false,
    val pauseLottie: Boolean = false,
    val bubble: OneShot<BottomTabBubble>? = null
) : ViewState
