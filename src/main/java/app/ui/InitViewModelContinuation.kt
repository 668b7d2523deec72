/*
 * Shows the spannable text of a countdown text as the assem's message, inside a paired trace
 * section.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem

public suspend fun MatchCountDownAssem.initViewModel(countDownText: CountDownText) {
    TraceLogger.begin("MatchCountDownAssem@1efb.initViewModel\$8\$1")
    showMessageText(countDownText.spannableText)
    TraceLogger.end("MatchCountDownAssem@1efb.initViewModel\$8\$1")
  }
