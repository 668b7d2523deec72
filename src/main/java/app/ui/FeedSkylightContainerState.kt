/*
 * Holds the feed skylight container's view state; every field has a default, so a no-argument
 * instance has showSkylightViews, publishLanding and the empty-feed flag all false.
 */
package app.ui

data class FeedSkylightContainerState(
    val triggerRefreshState: OneShot<TriggerRefreshState>? = null,
    val showSkylightViews: kotlin.Boolean = false,
    val listDisplayState: OneShot<SkylightListDisplayState> =
        OneShot(SkylightListDisplayState()),
    val bubbleDisplayState: OneShot<SkylightBubbleDisplayState> =
        OneShot(SkylightBubbleDisplayState()),
    val publishLanding: kotlin.Boolean = false,
    val hostFeedIsEmpty: OneShot<Boolean> = OneShot(false),
    val friendsV3SkylightShowState: Boolean = false
) : ViewState
