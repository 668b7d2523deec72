/*
 * View state for the bottom bar, holding an optional Aweme that defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class PoiCollectBottomBarState(
    val aweme: Aweme? = null,
) : ViewState
