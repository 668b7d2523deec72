/*
 * Shows a login toast inside the fragment's container layout, between trace markers; when
 * containerLayout is null, no toast is shown.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment

suspend fun MiniOspFragment.showSubscribeLoginToast() {
    TraceLogger.begin("MiniOspFragment@1cc5.initSubscribe$8$1")
    containerLayout?.let { PassportLoginManager.showLoginToastInLayout(it) }
    TraceLogger.end("MiniOspFragment@1cc5.initSubscribe$8$1")
}
