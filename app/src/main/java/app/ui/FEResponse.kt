/*
 * A page of Aweme feed items plus whether more can be loaded.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FEResponse(
    val awemes: List<Aweme>,
    val hasMore: Boolean,
)
