/*
 * Picks one of two outcomes from a fetched board count. Any count other than exactly one shows the
 * bulletin for the video and posts true to the view model's result. A count of one opens a titled
 * text sheet instead.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS590S0100000_28

class BulletinToastSuspendLambda(
    private val count: Int?,
    private val fragment: ShareVideoPanelFragment,
    private val aweme: Aweme,
) {
    suspend fun run() {
        TraceLogger.begin("ShareVideoPanelFragment@457.initObservers\$2\$1\$1\$1\$1")
        // A null count also takes this branch, so null, 0 and 2 all behave the same way, and only
        // 1 reaches the sheet.
        if (count == null || count != 1) {
            BulletinServiceHolder.getService().showBulletin(aweme, mapOf(Pair("unique_key", fragment.uniqueKey)))
            fragment.getViewModel().resultLiveData.setValue(true)
        } else {
            val context = fragment.getContext()
            // With no context, the count-of-one path shows nothing and posts no result.
            if (context != null) {
                val r = TextSheetBuilder(context)
                r.titleItem = DialogIconListener(context, R.raw.icon_exclamation_mark_circle, ThemeAttrs.resolve(R.attr.a0s), 8)
                r.setTitleRes(R.string.ebl)
                r.setMessageRes(R.string.ebk)
                DialogHelper.setup(r, AwS387S0200000_28(aweme, fragment, 58))
                r.setOnCancelListener(AwS590S0100000_28(fragment, 341))
                CoinTaskDialog(r).show()
            }
        }
        TraceLogger.end("ShareVideoPanelFragment@457.initObservers\$2\$1\$1\$1\$1")
    }
}
