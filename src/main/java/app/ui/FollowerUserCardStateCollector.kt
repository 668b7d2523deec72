package app.ui

import Y.MultiStateCollector
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetContainer
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter

/** Collects the user card container's state into this widget container. */
suspend fun FollowerWidgetContainer.collectUserCardState(
    ability: FollowerPageAbilityCenter.IFollowerUserCardContainerAbility
) {
    // Returns only when collect returns, so it holds its coroutine for as long as the collection
    // runs.
    WrappedStateFlow(ability.userCardStateFlow(), 1).collect(MultiStateCollector(this, 6))
}
