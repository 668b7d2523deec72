/*
 * Waits for the configured anchor countdown and then shows a toast, unless the calling coroutine
 * is cancelled first, in which case the function returns normally.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsAnchorLiveCountdownSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

suspend fun runAnchorCountdownToast() {
    try {
        // The setting is in seconds, so a value of 30 becomes a 30000 ms delay.
        val countdownMs = LivePcsAnchorLiveCountdownSetting.getValue() * 1000L

        // 延迟设置的时间
        delay(countdownMs)

        // 显示countdown toast
        ToastUtils.showToastText(ResourceUtils4.getStringResource(R.string.xky))
    } catch (e: CancellationException) {
        // a cancelled countdown shows no toast
    }
}
