/*
 * Click callback that collapses a sub-space activity row to zero height and, for a valid
 * feed-state parameter, reports the click.
 */
package app.ui

internal class ActivityIndicatorClickAction(
    val holder: SubSpaceActivityViewHolder,
    val param: ExtraParamMarker,
    val feedState: SpaceFeedState,
    val indicatorState: ActivityIndicatorFeedItem,
) : () -> Unit {
    override fun invoke() {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        layoutParams.height = 0
        ViewUtils2.applyLayoutParams(itemView, layoutParams)
        // The row is collapsed before this check, so a missing, invalid or non-feed-state param
        // skips only the report.
        val itemList = (param as SpaceFeedState?)
            ?.takeIf { it.isValid }
            ?: return
        val userIdStr = feedState.user?.idStr.orEmpty()
        val spaceUrl = itemList.spaceUrl.orEmpty()
        // Count is 0 when the indicator or its list is null.
        val value = indicatorState.indicator?.spaceActivityInfoList?.size ?: 0
        SubSpaceTrackerB.reportActivityMessage(value, "click", userIdStr, spaceUrl)
    }
}
