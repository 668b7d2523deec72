/*
 * Holds the dual-feed list state and an optional external refresh trigger; both have defaults.
 */
package app.ui

data class LiveDualFeedState(
    val externalRefreshedTriggered: TriggerFlag? = null,
    override val listState: ListState5<LiveDualFeedItem> = ListState5<LiveDualFeedItem>()
) : ExtendedListContract2<LiveDualFeedState, LiveDualFeedItem>
