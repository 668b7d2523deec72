/*
 * Holds the goal banner and label icon taken from a fetched gift list.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.GiftPanelBanner

data class GoalGiftListInfo(
    val liveGoalBanner: GiftPanelBanner? = null,
    val topLeftIcon: ImageModel? = null
)
