/*
 * Implements UriHandler for detail links. isDetailUrl joins its two strings and checks the result
 * against three detail path fragments, returning true on any match. handleUri reads the URI's last
 * path segment and its ec_campaign_info query value. When both are present, it passes them with
 * the flag to EcCampaignHelper.parseCampaignInfo.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.u;

public final class DetailUriHandler implements UriHandler {
    @Override
    public final boolean isDetailUrl(String str, String str2) {
        // The joined string is rebuilt for each check, and the checks stop at the first match.
        if (u.LJJIII(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(str2)), "aweme/detail/", false) || u.LJJIII(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(str2)), "tuwen/detail/", false) || u.LJJIII(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(str2)), "story/detail/", false)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void handleUri(Uri uri, boolean z) {
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            // The query read goes through UriProtector, and a null result skips parsing.
            String campaignInfo = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ec_campaign_info");
            if (campaignInfo != null) {
                EcCampaignHelper ecCampaignHelper = EcCampaignHelper.INSTANCE;
                ecCampaignHelper.getClass();
                EcCampaignHelper.parseCampaignInfo(lastPathSegment, campaignInfo, z);
            }
        }
    }
}
