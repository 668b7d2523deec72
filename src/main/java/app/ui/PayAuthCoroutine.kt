/*
 * Shows the retry prompt labelled "pay_auth" with its own message string; both callbacks finish
 * the activity, and trace markers bracket the call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.bnpl.BnplMiddleActivity
import com.ss.android.ugc.tiktok.lite.R

suspend inline fun BnplMiddleActivity<*, *, *>.payAuth() {
    TraceSection.begin("BnplMiddleActivity@70bc.routeToBnpl$1$1\$1")

    showMiddleRetry("pay_auth", R.string.y4d, { finish() }, { finish() })

    TraceSection.end("BnplMiddleActivity@70bc.routeToBnpl$1$1\$1")
}
