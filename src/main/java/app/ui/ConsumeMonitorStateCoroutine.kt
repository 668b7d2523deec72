package app.ui

import com.ss.android.ugc.aweme.feed.consume.FollowingFeedConsumeMonitorConfigModel
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS530S0100000_3

suspend fun consumeMonitorState() {
    TraceSection.begin("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$2")
    val delayMs = (ConsumeMonitorConfigHolder.configLazy.value as FollowingFeedConsumeMonitorConfigModel).delay
    DelayHelper.delay(delayMs)
    val enabledCallback = AFwS177S0000000_3.`get$arr$`(724)
    val disabledCallback = AFwS177S0000000_3.`get$arr$`(725)
    if (!(ConsumeMonitorHelper.configLazy.value as FollowingFeedConsumeMonitorConfigModel).enable) {
        MainThreadPoster5.post(AwS530S0100000_3(disabledCallback, 282))
    } else {
        MainThreadPoster5.post(AwS530S0100000_3(enabledCallback, 283))
    }
    TraceSection.end("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$2")
}
