/*
 * Reports the not-interested click, then runs FollowingSuggestNotInterestedCoroutine on the IO
 * dispatcher, suspending until it finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 不感兴趣 点击事件处理
 */
suspend fun onClickNotInterested(aweme: Aweme, eventType: String) {
    NotInterestedReporter(aweme, eventType).report()
    val coroutine = FollowingSuggestNotInterestedCoroutine(aweme)

    withContext(Dispatchers.IO, coroutine)
}
