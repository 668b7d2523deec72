/*
 * Shows the login toast in the fragment's root layout, passed without a null check, between trace
 * begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment

suspend fun halfPageOrderSubmitLayoutJob(fragment: HalfPageOrderSubmitFragment) {
    TraceLogger.begin("HalfPageOrderSubmitFragment@5504.initSubscribe\$14\$1")
    PassportLoginManager.showLoginToastInLayout(fragment.rootLayout)
    TraceLogger.end("HalfPageOrderSubmitFragment@5504.initSubscribe\$14\$1")
}
