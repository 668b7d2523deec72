package app.ui

import Y.MultiStateCollector
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerUserCardWidgetContainer
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter

/** Collects the widget container's notice state into this user card container. */
suspend fun FollowerUserCardWidgetContainer.collectNoticeState(
    ability: FollowerPageAbilityCenter.IFollowerWidgetContainerAbility
) {
    // Returns only once collect returns, so it occupies its coroutine for the whole collection.
    WrappedStateFlow(ability.noticeStateFlow(), 0).collect(MultiStateCollector(this, 4))
}
