/*
 * After a two-second pause, shows a tick toast whose plural-aware text carries the task's reward
 * amount.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R

internal suspend fun showHeartMeTaskCountToast(activity: Activity, task: BaseIncentiveTask) {
    DelayHelper.delay(2000)
    val builder = ToastBuilder6(activity).apply {
        setIcon(R.raw.icon_tick_circle_fill)
        setIconColorAttr(R.attr.c76)
        // The amount, cut to Int, picks the plural form and, once formatted, fills the text.
        setText(ResourceUtils4.getQuantityStringFormatted(R.plurals.om, task.getRewardInfo().amount.toInt(), CountFormatUtil.formatCount(task.getRewardInfo().amount.toInt())))
    }
    ToastPresenter.show(builder)
}
