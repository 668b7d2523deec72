/*
 * Wraps a single Aweme as a list item and passes that same instance to BaseItem's constructor.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class DetailVideoItem(override val aweme: Aweme) : BaseItem(aweme)
