/*
 * Watches follow-status changes and acts only on those about the author of the story shown in the
 * bottom bar. Statuses 1 and 2 schedule a delayed action after 1500 ms and keep its handle in
 * containerHost. Status 0 cancels that handle and pushes a flag into the view model state. Other
 * status values change nothing.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryBottomBarContainerComponent
import kotlin.jvm.internal.FanSpotlightAction
import kotlin.jvm.internal.FlagSetterLambda

class FollowStatusObserver3<T>(
    val bottomBarComponent: StoryBottomBarContainerComponent,
    val requireNotCurrentUser: Boolean,
) : Observer<T> {
    override fun onChanged(value: T) {
        val followEntryStatus = value as FollowStatus
        val userId = followEntryStatus.userId ?: return
        val awemeUid = (ItemParamsProvider.getItemParams(bottomBarComponent) as VideoItemParams).aweme?.authorUid
        if (userId != awemeUid) return
        // When requireNotCurrentUser is set, changes about the signed-in user's own story are
        // ignored.
        if (requireNotCurrentUser &&
            UserUtils.isCurrentUser((ItemParamsProvider.getItemParams(bottomBarComponent) as VideoItemParams).aweme.author, false)
        ) return

        when (followEntryStatus.followStatus) {
            1, 2 -> {
                bottomBarComponent.containerHost = StoryServiceDelegate.instance
                    .getStoryGuideState()
                    .launchDelayed(1500L, FanSpotlightAction(bottomBarComponent, 1408))
            }
            0 -> {
                bottomBarComponent.containerHost?.cancel(null)
                bottomBarComponent.vm.setState(FlagSetterLambda(true, 14))
            }
        }
    }
}
