/*
 * Keeps a FeedFollowFragment and lazily reads its view and activity, reusing the first values
 * read.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment

class FeedFollowPresenter(@JvmField val fragment: FeedFollowFragment) {

    @JvmField
    val firstLazy = lazy { fragment.view }
    @JvmField
    val secondLazy = lazy { fragment.activity }
}
