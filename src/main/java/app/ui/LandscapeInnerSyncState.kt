/*
 * View state with two required OneShots: an Aweme list for syncing and the current Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class LandscapeInnerSyncState(
    val LandscapeInnerSyncEvent: OneShot<List<Aweme>>,
    val landscapeCurAweme: OneShot<Aweme>
) : ViewState
