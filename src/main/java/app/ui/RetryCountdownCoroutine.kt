/*
 * Suspends while lowering the view model's countdown flow by one each second until it reaches
 * zero.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * 重试倒计时, 每秒减一直到归零
 */
internal suspend fun CoroutineScope.RetryCountdownCoroutine(viewModel: SentInvitePageViewModel) {
    coroutineScope {
        // If the value starts at zero or below, the loop never runs and no delay happens.
        while (viewModel.countdownSecondsFlow.value > 0) {
            delay(1000)
            viewModel.countdownSecondsFlow.value =
                viewModel.countdownSecondsFlow.value - 1 // 每1秒减1，更新 StateFlow
        }
    }
}
