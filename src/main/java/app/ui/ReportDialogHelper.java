/*
 * Builds the query parameters for reporting a repost with text and passes them to the compliance
 * report service, together with a bundle that holds the half-screen height. Object, owner, related
 * item id, entry source and app locale are added on every call; video_owner_id is added only when
 * non-empty. The unique id and blocked flag are packed into a JSON object that is serialized into
 * the extra parameter.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.n;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

public final class ReportDialogHelper {
    public static final ReportDialogHelper INSTANCE = new ReportDialogHelper();

    /**
     * The parameters map onto the query names below: str is object_id, str2 owner_id, str3
     * unique_id, z2 is_blocked, str4 video_owner_id, str5 enter_from, and i is the half-screen
     * height in the bundle.
     */
    public static void showReportDialog(Activity activity, Aweme aweme, String str, String str2,
            String str3, boolean z2, String str4, int i, String str5) {
        Uri.Builder appendQueryParameter2 = new Uri.Builder().appendQueryParameter("object_id", str).appendQueryParameter("owner_id", str2).appendQueryParameter("report_type", "repost_with_text").appendQueryParameter("comment_with_emoji", "0").appendQueryParameter("related_object_ids", aweme != null ? aweme.getAid() : null).appendQueryParameter("enter_from", str5);
        // The locale is read from ISettingService on every call, so a language change applies to
        // the next report.
        String appLanguage = ((ISettingService) ServiceManager.get().getService(ISettingService.class)).getAppLanguage();
        Uri.Builder appendQueryParameter3 = appendQueryParameter2.appendQueryParameter("locale", appLanguage);
        // TextUtils.isEmpty treats null and "" alike, so both leave video_owner_id out.
        if (!TextUtils.isEmpty(str4)) {
            appendQueryParameter3.appendQueryParameter("video_owner_id", str4);
        }
        n nVar = new n();
        nVar.LJJII("unique_id", str3);
        nVar.LJJI(z2, "is_blocked");
        appendQueryParameter3.appendQueryParameter("extra", JsonConverter.toJson(nVar));
        Bundle bundle = new Bundle();
        bundle.putInt("half_screen_height", i);
        ComplianceServiceProvider.getReportService().report(activity, appendQueryParameter3, bundle);
    }
}
