/*
 * A share-panel entry keyed "report". When a share starts, it records a report_user analytics
 * event and opens the report page for the given user. Search context from the search service
 * supplies the source group id and search id, with the constructor's group id as the fallback.
 * onShow records a separate impression event. Several hooks are no-ops, return fixed values, or
 * delegate to ShareActions.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.n;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import org.json.JSONObject;

public final class ReportUserShareItem implements SharePanelItem {
    /**
     * Group id used as last_from_group_id only when the search service returns no params.
     */
    public final String fallbackGroupId;
    /**
     * The reported user: its uid fills to_user_id, owner_id and object_id, and its unique id,
     * block state and sec uid go into the extra JSON.
     */
    public final User user;

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final int getLabelRes() {
        // With enable() always returning true, this evaluates to 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getSortWeight() {
        return R.string.r6a;
    }

    @Override
    public final boolean isSelected() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_flag_fill;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_2pt_flag;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleSharePreview(this, view, baseSharePackage);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final int compareWith(Orientation4 orientation4) {
        return ShareActions.compareWith(orientation4);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final String key() {
        return "report";
    }

    public ReportUserShareItem(User user2, String str) {
        this.user = user2;
        this.fallbackGroupId = str;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The whole body sits in a catch-all that rethrows through sneakyThrow. This is needed
        // because JSONObject.put throws the checked JSONException, which this overriding method
        // cannot declare.
        try {
            SearchServiceDelegate searchService = SearchServiceDelegate.INSTANCE;
            // A non-empty map supplies both ids. String.valueOf turns a missing key into the text
            // "null" rather than a null reference.
            Map<String, String> fetchSearchParams = searchService.fetchSearchParams("", "general_search");
            String lastFromGroupId;
            String searchId;
            if (!fetchSearchParams.isEmpty()) {
                lastFromGroupId = String.valueOf(fetchSearchParams.get("last_from_group_id"));
                searchId = String.valueOf(fetchSearchParams.get("search_id"));
            } else {
                // With no search params, the constructor's group id is used and search_id stays
                // null.
                lastFromGroupId = this.fallbackGroupId;
                searchId = null;
            }
            // The report_user event records the entry point, the target uid and the search context
            // chosen above.
            ParamsBuilder eventParams = new ParamsBuilder();
            eventParams.putSanitized("enter_from", "others_homepage");
            eventParams.putSanitized("to_user_id", this.user.getUid());
            eventParams.putSanitized("last_from_group_id", lastFromGroupId);
            eventParams.putSanitized("search_id", searchId);
            EventTracker43.trackEventAll("report_user", eventParams.params);
            String extra;
            // Building extra is isolated: any exception is logged and extra becomes an empty
            // string, so the report page still opens.
            try {
                n extraJson = new n();
                extraJson.LJJII("unique_id", UserUtils.getUniqueId(this.user));
                extraJson.LJJI(this.user.isBlock(), "is_blocked");
                extraJson.LJJII("sec_user_id", this.user.getSecUid());
                // The parent-notification key is only added when the compliance setting is on.
                // Otherwise it is left out entirely.
                if (ComplianceServiceProvider.getComplianceSettingsService().isNotifyParentsEnabled()) {
                    extraJson.LJJII("notify_parents_with_email", "1");
                }
                extra = JsonParser2.toJson(extraJson);
            } catch (Exception e) {
                ViewUtils5.logException(e);
                extra = "";
            }
            // A null search id is written as an empty string because org.json's put drops the key
            // for a null value. This way both keys are always present in the log params.
            JSONObject logParams = new JSONObject().put("last_from_group_id", lastFromGroupId).put("search_id", searchId != null ? searchId : "");
            // For a user report, the same uid serves as both owner_id and object_id. The JSON
            // strings built above travel as the extra and extra_log_params query values.
            Uri.Builder builder = new Uri.Builder().appendQueryParameter("owner_id", this.user.getUid()).appendQueryParameter("object_id", this.user.getUid()).appendQueryParameter("report_type", "user").appendQueryParameter("extra", extra).appendQueryParameter("extra_log_params", ViewUtils5.jsonToString(logParams)).appendQueryParameter("enter_from", "others_homepage").appendQueryParameter("scene", "others_homepage_share_panel");
            // The report page opens on the activity resolved from the context. The click is then
            // logged with the uid again as both owner and object.
            ComplianceServiceProvider.getReportService().openReportPage(ActivityUtils3.getActivity(context), builder);
            ComplianceServiceProvider.getReportService().logReport("others_homepage", "user", "", this.user.getUid(), this.user.getUid(), "click_share_button");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onShow() {
        // Each time the entry is shown, a report-entrance impression is tracked with the
        // share-panel scene.
        ParamsBuilder eventParams = new ParamsBuilder();
        eventParams.putSanitized("scene", "others_homepage_share_panel");
        EventTracker43.trackEventAll("tns_report_entrance_show", eventParams.params);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
