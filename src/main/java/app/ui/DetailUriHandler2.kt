/*
 * Handles detail-host URIs by passing the id and ec_campaign_info query values to the campaign
 * parser.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

class DetailUriHandler2 : UriHandler3 {

    /**
     * Only the host decides; the path is ignored.
     */
    override fun isDetailUrl(host: String, path: String?): Boolean = host == "detail"

    override fun handle(uri: Uri, consumed: Boolean) {
        // Without an id query value the URI is left unhandled.
        val awemeId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri,
            "id"
        ) ?: return
        val campaignInfo = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri,
            "ec_campaign_info"
        )
        // A missing campaign info value leaves the current campaign unchanged.
        if (campaignInfo != null) {
            EcCampaignHelper.parseCampaignInfo(awemeId, campaignInfo, consumed)
        }
    }
}
