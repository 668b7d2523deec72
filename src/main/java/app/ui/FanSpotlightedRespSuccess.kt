/*
 * An Empty subtype that carries a list of Aweme items.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FanSpotlightedRespSuccess(val awemeList: List<Aweme>) : Empty()
