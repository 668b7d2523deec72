/*
 * Awaits the shared profile card response and pulls out its component layout config, with trace
 * markers around the wait.
 */
package app.ui

import kotlinx.coroutines.Deferred
import webcast.api.room.ComponentLayoutConfig
import webcast.api.room.GetRoomProfileCardResponse

suspend fun requestLayoutConfig(
    layoutConfigDeferred: Deferred<GetRoomProfileCardResponse>
): ComponentLayoutConfig? {
    TraceLogger.begin("LiveProfileRepositoryForAnchor@6987.asyncRequest\$layoutConfigDeferred\$1")
    // A response whose data is null yields a null config rather than an error.
    val layoutConfig = layoutConfigDeferred.await().data?.componentLayoutConfig
    TraceLogger.end("LiveProfileRepositoryForAnchor@6987.asyncRequest\$layoutConfigDeferred\$1")
    return layoutConfig
}
