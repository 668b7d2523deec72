/*
 * Tells the custom topic data source about account changes, and only for status 1, 2 or 3.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 登录登出的监听
 */
class CustomTopicAccountListener(
        private val dataSource: ExploreCustomTopicDataSource
) : AccountListener {
    override fun onAccountStateChanged(status: Int, oldUser: User?, newUser: User?) {
        when (status) {
            1, 2, 3 -> {
            }
            else -> return
        }
        // Equal ids, including two null users, count as no switch, so the data source is not told.
        if(true == (oldUser?.uid == newUser?.uid)) return
        dataSource.onAccountChange()
    }
}
