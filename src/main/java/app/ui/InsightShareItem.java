/*
 * Share-panel entry that opens the analytics (insight) page for one post. enable() uses the post's
 * analytics entrance status, insights eligibility and public flag to decide whether the entry is
 * active, and getLabelRes reflects that as 0 or 1. When a share starts, onShareStart either shows
 * a toast explaining a disabled entry or builds a detail URL, logs two tracking events and opens
 * it. The other share callbacks do nothing or pass this item to ShareActions helpers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.experiment.AnalyticsSDUISetting;
import com.ss.android.ugc.aweme.experiment.PhotoAnalyticsSDUISetting;
import com.ss.android.ugc.aweme.feed.model.AnalyticsEntranceStatusKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.InsightsEligibilityStatus;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class InsightShareItem implements SharePanelItem {
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;
    public final Aweme aweme;
    /**
     * Sent as panel_source in the click_insight event.
     */
    public final String panelSource;

    public InsightShareItem(Activity activity, Aweme aweme, String panelSource) {
        this.activity = activity;
        this.aweme = aweme;
        this.panelSource = panelSource;
    }

    @Override
    public final void bindIcon(ImageView icon, View container, int position) {
    }

    @Override
    public final void bindLabel(TextView view) {
        ShareActions.bindLabel(this, view);
    }

    @Override
    public final int compareWith(Orientation4 orientation) {
        return ShareActions.sortWeightFor(orientation);
    }

    @Override
    public final float getAlpha() {
        return -1.0F;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_line_chart_fill;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final int getSortWeight() {
        return R.string.k81;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final int getLabelRes() {
        // Gives 1 when enable() is false and 0 when it is true, recomputed from the post on every
        // call.
        return !this.enable() ? 1 : 0;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_2pt_line_chart;
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final String key() {
        return "insight";
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage sharePackage) {
        // Long click, not plain click, goes through handleShareClick; onItemClick is empty.
        ShareActions.handleShareClick(this, view, sharePackage);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage sharePackage) {
        ShareActions.handlePreview(this, view, sharePackage);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage sharePackage) {
        ShareActions.handleCancel(context, sharePackage, this);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        // Read once, so the toast branch and the URL branch agree for this call.
        boolean enabled = this.enable();
        // Stays true only when the detail URL comes from settings; the fallback URL opens through the share service
        boolean openWithRouter = true;
        // Disabled path: shows at most one toast and never opens a page.
        if (!enabled) {
            // For a fallback entrance status the eligibility status picks the message:
            // NOT_AVAILABLE_NEW toasts and returns, NOT_AVAILABLE_TTL toasts and then reaches the
            // return below, and any other status returns without a toast.
            if (AnalyticsEntranceStatusKt.isFallback(AwemeExtKt.getAnalyticsEntranceStatus(this.aweme))) {
                InsightsEligibilityStatus status = AwemeExtKt.getInsightsEligibilityStatus(this.aweme);
                switch (status) {
                    case NOT_AVAILABLE_NEW: {
                        ToastBuilder6 toast = new ToastBuilder6(this.activity);
                        toast.setMessage(R.string.fvn);
                        toast.show();
                        return;
                    }
                    case NOT_AVAILABLE_TTL: {
                        ToastBuilder6 toast = new ToastBuilder6(this.activity);
                        toast.setMessage(R.string.fvo);
                        toast.show();
                        break;
                    }
                    default:
                        break;
                }
            }
            else if (!AwemeExtKt.isPublic(this.aweme)) {
                // Checked before the gray-365 case, so a private post always gets this message
                // even when its status is also gray.
                ToastBuilder6 toast = new ToastBuilder6(this.activity);
                toast.setMessage(R.string.da3);
                toast.show();
                return;
            }
            else if (AnalyticsEntranceStatusKt.isAnalyticsGray365(AwemeExtKt.getAnalyticsEntranceStatus(this.aweme))) {
                // Reached only for a public post with a non-fallback status; any other disabled
                // case returns silently.
                ToastBuilder6 toast = new ToastBuilder6(this.activity);
                toast.setMessage(R.string.da2);
                toast.show();
                return;
            }

            return;
        }

        // A null or empty aid skips everything: no URL, no events, no navigation.
        String aid = this.aweme.getAid();
        if (aid != null && aid.length() != 0) {
            // The photo URL is used only when this setting is on and the post is in photo mode; in
            // every other case the video URL is built, including for photo posts.
            boolean photoAnalyticsEnabled = (Boolean) InsightsResultHeadItemKt.setting.getValue();
            boolean photoMode = AwemeExtKt.isPhotoMode(this.aweme);
            String url;
            if (photoAnalyticsEnabled && photoMode) {
                // Built-in photo URL: fixed path, then aid, display flags, status_bar_height set
                // to the converted value of 44, and enter_from=video_more.
                url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://app.example/web-inapp/analytics/photo_details/")
                        .append(this.aweme.getAid())
                        .append("?hide_nav_bar=1&__status_bar=true&should_full_screen=1&status_bar_height=")
                        .append(DpConverter7.convert(44)).append("&enter_from=video_more"));
                // If a model is configured under this settings key, it replaces the built-in URL
                // with detailEntryURL, aid, queryParams, status_bar_height and enter_from joined
                // in that order.
                PhotoAnalyticsSDUISetting.H5AnalyticsInfoStructJsonModel model = (PhotoAnalyticsSDUISetting.H5AnalyticsInfoStructJsonModel) SettingsManager.getInstance()
                        .getValue("h5_analytics_photomode_info_json",
                        PhotoAnalyticsSDUISetting.H5AnalyticsInfoStructJsonModel.class, null);
                if (model != null) {
                    url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(model.detailEntryURL).append(this.aweme.getAid())
                            .append(model.queryParams).append("&status_bar_height=").append(DpConverter7.convert(44))
                            .append("&enter_from=video_more"));
                }
                else {
                    openWithRouter = false;
                }
            }
            else {
                url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://app.example/web-inapp/analytics/video/")
                        .append(this.aweme.getAid())
                        .append("?hide_nav_bar=1&__status_bar=true&should_full_screen=1&status_bar_height=")
                        .append(DpConverter7.convert(44)).append("&enter_from=video_more"));
                // Same override rule as the photo branch, except the model comes from
                // AnalyticsSDUISetting.getModel() instead of a lookup by key.
                AnalyticsSDUISetting.H5AnalyticsInfoStructJsonModel model = AnalyticsSDUISetting.getModel();
                if (model != null) {
                    url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(model.detailEntryURL).append(this.aweme.getAid())
                            .append(model.queryParams).append("&status_bar_height=").append(DpConverter7.convert(44))
                            .append("&enter_from=video_more"));
                }
                else {
                    openWithRouter = false;
                }
            }

            if (TextUtils.isEmpty(url)) {
                return;
            }

            // button_status is added only when the eligibility status has a non-null event
            // parameter, and goes through putSanitized while the fixed fields use put.
            String eventParam = AwemeExtKt.getInsightsEligibilityStatus(this.aweme).getEventParam();
            ParamsBuilder clickParams = new ParamsBuilder();
            clickParams.put("panel_source", this.panelSource);
            clickParams.put("enter_from", "video_more");
            clickParams.put("group_id", this.aweme.getGroupId());
            if (eventParam != null) {
                clickParams.putSanitized("button_status", eventParam);
            }

            // Both events are logged before the page is opened.
            EventTracker43.trackEventAll("click_insight", clickParams.params);
            ParamsBuilder detailParams = new ParamsBuilder();
            detailParams.put("enter_from", "video_more");
            detailParams.put("group_id", this.aweme.getGroupId());
            // The detail event carries enter_from and group_id but not panel_source.
            EventTracker43.trackEventAll("enter_insight_detail", detailParams.params);
            if (openWithRouter) {
                SmartRouter.buildRoute(context, url).open();
                return;
            }

            ShareDependServiceImpl.getInstance().openUrl(context, url);
        }
    }

    @Override
    public final boolean enable() {
        // Fallback status: active unless the eligibility status is ineligible, whatever the public
        // flag says. Otherwise the entrance status must enable analytics and the post must be
        // public; for example, an enabled status on a private post gives false.
        if (AnalyticsEntranceStatusKt.isFallback(AwemeExtKt.getAnalyticsEntranceStatus(this.aweme))) {
            return !AwemeExtKt.getInsightsEligibilityStatus(this.aweme).isIneligible();
        }
        return AnalyticsEntranceStatusKt.isAnalyticsEnable(AwemeExtKt.getAnalyticsEntranceStatus(this.aweme))
                && AwemeExtKt.isPublic(this.aweme);
    }
}
