/*
 * After a two-second pause, shows a tick toast with the given text, styled like the count toast.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R

internal suspend fun showHeartMeTaskStatusToast(activity: Activity, text: String) {
    DelayHelper.delay(2000)
    val builder = ToastBuilder6(activity).apply {
        setIcon(R.raw.icon_tick_circle_fill)
        setIconColorAttr(R.attr.c76)
        setText(text)
    }
    ToastPresenter.show(builder)
}
