/*
 * The weak reference captures whatever feedList held at first access, and later assignments leave
 * it unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList
import java.lang.ref.WeakReference

object FollowFeedHolder2 {
    var feedList: FollowFeedList? = null

    val weakReference: Lazy<WeakReference<FollowFeedList?>> =
        lazy { WeakReference(feedList) }
}
