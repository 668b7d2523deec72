/*
 * Helpers for the opt-in flow. They turn opt-in page parameters into a fragment argument bundle
 * and build links for the industry block, suggested Q&A and welcome pages. They open pages through
 * the action handler service using the application context. A shared Gson instance is held for
 * callers. The link builders percent-encode free-text values as UTF-8 and use an empty value when
 * encoding fails, while numbers and the show entrance are appended as given.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.List;

public final class OptinNavigator {
    public static final Gson gson = new Gson();

    /**
     * Copies show entrance, anchor id and track context as strings, and the extra value through
     * putExtra, into a new bundle; the secondary anchor id is not copied.
     */
    public static final Bundle toBundle(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        Bundle bundle = new Bundle();
        ViewUtils5.putString("show_entrance", pcsServicePlusOptinPageParams.getShowEntrance(), bundle);
        ViewUtils5.putString("anchor_id", pcsServicePlusOptinPageParams.getAnchorId(), bundle);
        ViewUtils5.putString("pcs_track_context", pcsServicePlusOptinPageParams.getPcsTrackContext(), bundle);
        ViewUtils5.putExtra(bundle, "extra", pcsServicePlusOptinPageParams.getExtra());
        return bundle;
    }

    /**
     * Every nullable field is replaced with an empty string before the call, so the setting
     * receives no null from this method; the anchor id fills two slots, followed by true, true,
     * null, the track context and an empty final argument.
     */
    public static final String getIndustryBlockUrl(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        SubscribeUpsellLynxUrlSetting subscribeUpsellLynxUrlSetting = SubscribeUpsellLynxUrlSetting.INSTANCE;
        String showEntrance = pcsServicePlusOptinPageParams.getShowEntrance();
        if (showEntrance == null) {
            showEntrance = "";
        }
        String anchorId = pcsServicePlusOptinPageParams.getAnchorId();
        if (anchorId == null) {
            anchorId = "";
        }
        String anchorId2 = pcsServicePlusOptinPageParams.getAnchorId();
        if (anchorId2 == null) {
            anchorId2 = "";
        }
        String pcsTrackContext = pcsServicePlusOptinPageParams.getPcsTrackContext();
        return subscribeUpsellLynxUrlSetting.getSmbIndustryBlockPage(showEntrance, anchorId, anchorId2, true, true, null, pcsTrackContext != null ? pcsTrackContext : "", "");
    }

    /**
     * Builds the suggested Q&A link: is_adding is i, title is the encoded str,
     * placeholder_questions is the encoded joined list, and sku_id and show_entrance follow. For
     * example, title "A B" encodes to "A+B".
     */
    public static final String buildSuggestedQnaUrl(long skuId, List<String> list, int i, String str, String str2) {
        String encode;
        StringBuilder append = StringBuilderUtils.newBuilder().append("aweme://roma_redirect/?spark_page=smb_lynx_universal_component&page_type=suggested_qna&is_adding=").append(i).append("&title=");
        try {
            // URLEncoder throws NullPointerException for a null str, and the catch turns that into
            // an empty title.
            encode = URLEncoder.encode(str, "UTF-8");
        } catch (Exception unused) {
            encode = "";
        }
        StringBuilder append2 = append.append(encode).append("&placeholder_questions=");
        // The list is joined with commas inside square brackets, each item passing through
        // QuotedStringFormatter, and then encoded as one value.
        String join = ListUtils17.join(list, ",", "[", "]", new QuotedStringFormatter(), 24);
        String encode2 = "";
        try {
            encode2 = URLEncoder.encode(join, "UTF-8");
        } catch (Exception unused2) {
        }
        // show_entrance is appended without encoding, so a null str2 becomes the literal text
        // "null".
        return StringBuilderUtils.toStringValue(append2.append(encode2).append("&sku_id=").append(skuId).append("&is_onboarding=1&show_entrance=").append(str2));
    }

    /**
     * Builds the welcome link: is_adding is i, title comes from str, hint_text from str2, both
     * encoded with an empty fallback, then sku_id and the unencoded show entrance str3.
     */
    public static final String buildWelcomeUrl(int i, String str, String str2, long skuId, String str3) {
        String encode;
        StringBuilder append = StringBuilderUtils.newBuilder().append("aweme://roma_redirect/?spark_page=smb_lynx_universal_component&page_type=welcome&is_adding=").append(i).append("&title=");
        try {
            encode = URLEncoder.encode(str, "UTF-8");
        } catch (Exception unused) {
            encode = "";
        }
        StringBuilder append2 = append.append(encode).append("&hint_text=");
        String str5 = "";
        try {
            str5 = URLEncoder.encode(str2, "UTF-8");
        } catch (Exception unused2) {
        }
        return StringBuilderUtils.toStringValue(append2.append(str5).append("&sku_id=").append(skuId).append("&is_onboarding=1&show_entrance=").append(str3));
    }

    /**
     * Builds the industry block URL and hands it to the action handler along with the application
     * context.
     */
    public static final void openIndustryBlock(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        String industryBlockUrl = getIndustryBlockUrl(pcsServicePlusOptinPageParams);
        Context appContext = AppThreadUtils.getAppContext();
        ServiceManager.getService(IActionHandlerService.class).handle(appContext, industryBlockUrl);
    }

    /**
     * Builds the same management URL as OpenManagementPageAction but with the application context,
     * so no fragment is needed; nothing opens when that context is null.
     */
    public static final void openManagementPage(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        SubscribeUpsellLynxUrlSetting subscribeUpsellLynxUrlSetting = SubscribeUpsellLynxUrlSetting.INSTANCE;
        String showEntrance = pcsServicePlusOptinPageParams.getShowEntrance();
        String anchorId = pcsServicePlusOptinPageParams.getAnchorId();
        String secAnchorId = pcsServicePlusOptinPageParams.getSecAnchorId();
        String anchorId2 = pcsServicePlusOptinPageParams.getAnchorId();
        String pcsTrackContext = pcsServicePlusOptinPageParams.getPcsTrackContext();
        String smbManagementPage = subscribeUpsellLynxUrlSetting.getSmbManagementPage(showEntrance, anchorId, secAnchorId, anchorId2, false, pcsTrackContext);
        Context appContext = AppThreadUtils.getAppContext();
        if (appContext != null) {
            ServiceManager.getService(IActionHandlerService.class).handle(appContext, smbManagementPage);
        }
    }
}
