/*
 * Shows the login toast inside the fragment's root layout, skipping it when that layout is null,
 * between trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment

suspend fun combinedSkuSubmitLayoutJob(fragment: CombinedSkuOrderSubmitFragment) {
    TraceLogger.begin("CombinedSkuOrderSubmitFragment@b53b.initSubscribe\$13\$1")
    fragment.rootLayout?.let { PassportLoginManager.showLoginToastInLayout(it) }
    TraceLogger.end("CombinedSkuOrderSubmitFragment@b53b.initSubscribe\$13\$1")
}
