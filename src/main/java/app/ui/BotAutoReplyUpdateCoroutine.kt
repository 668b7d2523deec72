/*
 * Applies the outcome of an auto-reply setting update to BotDetailViewModel. The first argument is
 * cast to a Boolean that picks the branch, and the second is cast to an Int. Each branch posts one
 * runnable to the UI thread and then sets state with the constructor flag. Everything runs inside
 * one TraceLogger begin/end pair.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS100S0201000_10
import kotlin.jvm.internal.AwS112S0101000_10
import kotlin.jvm.internal.AwS572S0100000_10

class BotAutoReplyUpdateCoroutine(private val flag: Boolean, private val model: BotDetailViewModel, val activity: Activity) {

    suspend operator fun invoke(point: Any?, point2: Any?) {
        // Both casts throw ClassCastException if the caller passes anything other than a Boolean
        // and a Number.
        val enable = point as Boolean
        val action = (point2 as Number).toInt()
        TraceLogger.begin("BotDetailViewModel@6175.updateAutoReplySetting\$2")
        if (enable) {
            // The constructor flag picks which of two strings the UI-thread runnable receives.
            val toastResId = if (flag) R.string.sot else R.string.sos
            model.runOnUIThread(AwS112S0101000_10(activity, toastResId, 2))
            model.setState(AwS572S0100000_10(flag, 287))
        } else {
            // On this branch the runnable gets the Int argument and the model instead of a string.
            model.runOnUIThread(
                AwS100S0201000_10(activity, action, model, 0)
            )
            model.setState(AwS572S0100000_10(flag, 288))
        }
        TraceLogger.end("BotDetailViewModel@6175.updateAutoReplySetting\$2")
    }
}
