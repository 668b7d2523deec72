/*
 * Waits 500 ms through DelayHelper2, then runs reportTabRefreshCoroutine with the same arguments
 * on the IO dispatcher. A trace span covers both the wait and the report.
 */
package app.ui

import com.ss.android.ugc.aweme.nuj.HomeTabNujLaunchHelper
import kotlinx.coroutines.withContext

/**
 * 延迟 500 毫秒后上报标签页刷新
 */
internal suspend fun HomeTabNujLaunchHelper.reportOnTabRefresh(
    mainActivity: MainActivity,
    viewCreated: Boolean,
    errorInfo: TabRefreshError?
) {
    TraceLogger.begin("HomeTabNujLaunchHelper@afd.reportOnTabRefresh\$2")
    DelayHelper2.delay(500L)
    withContext(CoroutineDispatchers.ioDispatcher) {
        reportTabRefreshCoroutine(
            mainActivity,
            viewCreated,
            errorInfo
        )
    }
    TraceLogger.end("HomeTabNujLaunchHelper@afd.reportOnTabRefresh\$2")
}
