/*
 * Wraps BtmSDK calls so callers pass a BtmTarget, which BtmTargetFormatter turns into the string
 * the SDK expects, and get back report params as a string map or a jump-source token. A token made
 * here can then be put on a deep link with appendSourceBtmToken.
 */
package app.ui

import android.net.Uri
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder

object BtmTokens2 {

    @JvmStatic
    fun createReportParamsFor(
        builder: BtmTarget,
        pageFinder: PageFinder
    ): Map<String, String> {
        val params = hashMapOf<String, String>()
        val bcmParams = BtmSDK.createReportParams(
            BtmTargetFormatter.format(builder).toString(),
            pageFinder
        )
        // Entries whose value is null are dropped and the rest are stringified, so the returned
        // map never holds nulls.
        for ((key, value) in bcmParams) {
            value?.let { params[key] = value.toString() }
        }
        return params
    }

    @JvmStatic
    fun appendJumpToken(
        builder: BtmTarget,
        view: View,
        paramsMap: Map<String, String>?
    ): String? {
        return BtmSDK.createJumpSourceBtmToken(
            BtmTargetFormatter.format(builder).toString(),
            PageFinder.via(view),
            BcmParamsFactory.fromMap(paramsMap)
        )
    }

    @JvmStatic
    fun createJumpToken(
        builder: BtmTarget,
        pageFinder: PageFinder
    ): String? {
        return BtmSDK.createJumpSourceBtmToken(
            BtmTargetFormatter.format(builder).toString(),
            pageFinder,
            null
        )
    }

    @JvmStatic
    fun appendSourceBtmToken(builder: Uri.Builder, token: String?) {
        if (StringUtils.isNonEmpty(token) && token != null) {
            builder.appendQueryParameter("source_btm_token", token)
        }
    }
}
