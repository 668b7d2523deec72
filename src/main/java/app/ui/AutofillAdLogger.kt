package app.ui

import Y.AdLogRunnable
import android.os.Handler
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlin.jvm.internal.AFwS192S0000000_16
import kotlin.jvm.internal.AFwS244S0000000_16

object AutofillAdLogger {
    @JvmField
    var hasLogged = false
    @JvmField
    var logCount = 0
    @JvmField
    var currentAd: AwemeRawAd? = null
    @JvmField
    var pendingRunnable: AdLogRunnable? = null
    @JvmField
    val mainHandler = LazyFactory2.lazyOf(AFwS192S0000000_16.`get$arr$`(290))
    @JvmField
    var lastLogEntry: TimingMetrics? = null
    @JvmField
    var firstLog = true
    @JvmField
    var tempLog: TimingMetrics? = null


    @JvmStatic
    fun scheduleAdLog(ad: AwemeRawAd?) {
        if (ad == null) {
            return
        }

        // Flush the previous entry before scheduling a new one
        if (!firstLog) {
            val r = pendingRunnable
            if (r != null) {
                val handler = mainHandler.value as Handler
                handler.removeCallbacks(r)
            }

            AdLogInternalLogics(lastLogEntry).logAd(
                AutofillLogEvents, ad, AFwS244S0000000_16.`get$arr$`(375)
            )
            lastLogEntry = null
        }

        firstLog = false
        val runnable = AdLogRunnable(ad, 87)
        pendingRunnable = runnable
        val handler = mainHandler.value as Handler
        val delay =
            SettingsManager2.getPrimaryProvider().getLong(31744, 100L, "log_system_autofill_time_delay", true)
        ViewUtils5.postDelayed(delay, handler, runnable)
    }
}
