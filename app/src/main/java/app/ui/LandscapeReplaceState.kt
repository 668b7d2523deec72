/*
 * View state whose required OneShot carries the replacement Aweme; it has no default.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class LandscapeReplaceState(
    val landscapeNewAweme: OneShot<Aweme>
) : ViewState
