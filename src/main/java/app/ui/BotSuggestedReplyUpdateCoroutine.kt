/*
 * Applies the outcome of a suggested-reply setting update to BotDetailViewModel. The Boolean first
 * argument chooses between two UI-thread runnables, and each branch then sets state with the
 * constructor flag. All of this is wrapped in one TraceLogger section.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS112S0101000_10
import kotlin.jvm.internal.AwS572S0100000_10

class BotSuggestedReplyUpdateCoroutine(private val flag: Boolean, private val model: BotDetailViewModel, val activity: Activity) {

    suspend operator fun invoke(position: Any?, time: Any?) {
        val enable = position as Boolean
        (time as Number).toInt()
        TraceLogger.begin("BotDetailViewModel@6175.updateSuggestedReplySetting\$2")
        if (enable) {
            // The constructor flag picks which of two strings the runnable shows when the first
            // argument is true.
            val toastResId = if (flag) R.string.sp4 else R.string.sp3
            model.runOnUIThread(AwS112S0101000_10(activity, toastResId, 3))
            model.setState(AwS572S0100000_10(flag, 290))
        } else {
            // On the false branch the runnable takes only the activity, with no string chosen by
            // flag.
            model.runOnUIThread(
                AwS572S0100000_10(activity, 291)
            )
            model.setState(AwS572S0100000_10(flag, 292))

        }
        TraceLogger.end("BotDetailViewModel@6175.updateSuggestedReplySetting\$2")
    }
}
