/*
 * Creates one CommentSearchIconEnabledEnterFromData instance and exposes it directly and through a
 * lazy accessor returning that same object.
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.commenticon.config.CommentSearchIconEnabledEnterFromData

object CommentSearchIconConfig {

    val enterFromData = CommentSearchIconEnabledEnterFromData()

    val configLazy = LazyFactory.lazy {
        enterFromData
    }
}
