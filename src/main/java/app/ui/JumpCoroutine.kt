/*
 * Shows the middle page's retry prompt labelled "jump", where either callback finishes the
 * activity, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.bnpl.BnplMiddleActivity
import com.ss.android.ugc.tiktok.lite.R

suspend inline fun BnplMiddleActivity<*, *, *>.jump() {
    TraceSection.begin("BnplMiddleActivity@70bc.routeToBnpl$1$1\$2")

    showMiddleRetry("jump", R.string.y4c, { finish() }, { finish() })

    TraceSection.end("BnplMiddleActivity@70bc.routeToBnpl$1$1\$2")
}
