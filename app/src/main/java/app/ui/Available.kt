/*
 * Pairs an aweme id with its Aweme and marks the pair as a ChatMarker.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class Available(val awemeId: String, val aweme: Aweme) : ChatMarker
