/*
 * Carries the inputs for a skylight data fetch: the pod, loader context, suspend sink, two
 * nullable page tokens, an immersive-feed flag and two optional callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod

public data class FetchSkylightDataParams(
    val skylightPod: InboxHorizontalTopListCombinePod,
    val dataFactory: InboxLoaderContext,
    val vmMutex: SuspendDataSink,
    val pageToken: String?,
    val isInImmersiveFeed: Boolean,
    val onLoadMorePodChanged: ((InboxHorizontalTopListCombinePod) -> Unit)?,
    val passthroughPageToken: String?,
    val cancelChecker: ((String) -> Boolean)?
)
