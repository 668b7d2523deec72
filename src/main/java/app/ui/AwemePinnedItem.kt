/*
 * Wraps an Aweme as always-pinned render data keyed by that Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemePinnedItem(aweme:Aweme): RenderData {

    override val itemState = RenderKey { aweme }

    override val pinned = true

}
