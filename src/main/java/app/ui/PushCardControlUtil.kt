/*
 * Rate-limits the multi-guest push card using values in the live_push_control Keva repo, which
 * this object reads and exposes through keva(). shouldShowPushCard blocks a second show on the
 * same day, as formatted by todayDate. It also blocks while any configured not-consume rule
 * matches.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestTopLivePushCardConfig
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 连麦推卡控频工具
 */
object PushCardControlUtil {

    private val kevaLazy = lazy {
        Keva.getRepo("live_push_control")
    }

    fun shouldShowPushCard(): Boolean {
        val TAG = "MultiGuestTopLivePushCardControlUtil"
        Logger.i(TAG, "show_date:${kevaLazy.value.getString("multi_guest_top_live_push_card_last_show_date", "")}," +
                "not_consume_count:${kevaLazy.value.getInt("multi_guest_top_live_push_card_not_consume_count", 0)}")
        if (kevaLazy.value.getString("multi_guest_top_live_push_card_last_show_date", "") == todayDate()) {
            return false
        }
        MultiGuestTopLivePushCardConfig.getNotConsumeControls().sortedBy { it.notConsumeTimes }.forEach { notConsumeControl ->
            val notConsumeTimes = notConsumeControl.notConsumeTimes
            val notConsumeGapDay = notConsumeControl.notConsumeGapDay
            // Rules missing either field are skipped rather than treated as matching.
            if (notConsumeTimes == null || notConsumeGapDay == null) {
                return@forEach
            }
            // Example: times 3 and a gap of 2 days give a window of 172,800,000 ms, so a stored
            // count of 3 with the last timestamp one day ago (86,400,000 ms) blocks the card.
            if (kevaLazy.value.getInt("multi_guest_top_live_push_card_not_consume_count", 0) >= notConsumeTimes &&
                    (System.currentTimeMillis() - kevaLazy.value.getLong("multi_guest_top_live_push_card_not_consume_timestamp", 0)) <
                        notConsumeGapDay * 24L * 60 * 60 * 1000
                    ) {
                        return false
                    }
        }
        return true
    }

    fun keva(): Keva {
        return kevaLazy.value
    }

    /**
     * Formats the current date as yyyy-MM-dd in the app-language locale, or returns an empty
     * string when no language is available.
     */
    fun todayDate(): String {
        return pluggableSpi(ILanguageService::class.java)?.appLanguage?.let {
            val locale = Locale(it)
            SimpleDateFormat("yyyy-MM-dd", locale).format(Date())
        } ?: ""
    }
}
