/*
 * Runs the view model's loadActionBar on the caller's context, bracketed by matching TraceSection
 * calls.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM

suspend fun BusinessChatActionBarVM.refreshActionBar() { TraceSection.begin("BusinessChatActionBarVM@a852.refreshActionBar\$1")
    loadActionBar()
    TraceSection.end("BusinessChatActionBarVM@a852.refreshActionBar\$1")
}
