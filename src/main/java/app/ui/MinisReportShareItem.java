/*
 * Share-panel entry keyed "minis_report" that opens a report page when started. It reads the
 * latest metadata response from the view model's metaLiveData. When the status equals the ordinal
 * of MinisStatus.MINIS_STATUS_OFFLINE, it routes to the report-order page; otherwise it routes to
 * the report page with the metadata attached. In both cases it closes the share panel if a host
 * context exists. If the view model, live data, response or metadata is missing, it falls back to
 * the report page without logging a click event. The other SharePanelItem members return fixed
 * values or delegate to ShareActionHelper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class MinisReportShareItem implements SharePanelItem {
    /**
     * Holds the view model whose metaLiveData decides the route, plus the context used for routing
     * and the hostContext used for dismissal.
     */
    public final ShareActionParams state;

    public MinisReportShareItem(ShareActionParams state) {
        this.state = state;
    }

    @Override // app.ui.SharePanelItem
    public final String key() {
        return "minis_report";
    }

    @Override // app.ui.SharePanelItem
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override // app.ui.SharePanelItem
    public final int getSortWeight() {
        return R.string.aej;
    }

    @Override // app.ui.SharePanelItem
    public final int getLabelRes() {
        // enable() always returns true, so this always yields 0.
        return !enable() ? 1 : 0;
    }

    @Override // app.ui.SharePanelItem
    public final int getIconRes() {
        return R.raw.icon_flag_fill;
    }

    @Override // app.ui.SharePanelItem
    public final int getTitleRes() {
        return R.raw.icon_flag_fill;
    }

    @Override // app.ui.SharePanelItem
    public final void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override // app.ui.SharePanelItem
    public final String label() {
        return "";
    }

    /**
     * Intentionally empty; the icon comes from getIconRes.
     */
    @Override // app.ui.SharePanelItem
    public final void bindIcon(ImageView imageView, View view, int position) {
    }

    @Override // app.ui.SharePanelItem
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isVisible() {
        return true;
    }

    @Override // app.ui.SharePanelItem
    public final boolean enable() {
        return true;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isSelected() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isHidden() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isRecommended() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final float getAlpha() {
        return -1.0f;
    }

    @Override // app.ui.SharePanelItem
    public final int getDefaultPosition() {
        return 0;
    }

    @Override // app.ui.SharePanelItem
    public final String getKey() {
        return "";
    }

    @Override // app.ui.SharePanelItem
    public final ItemStyle getPlatform() {
        return ItemStyle.NORMAL;
    }

    /**
     * Clicks do nothing; the report action runs from onShareStart.
     */
    @Override // app.ui.SharePanelItem
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override // app.ui.SharePanelItem
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.onItemLongClick(this, view, baseSharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.onItemPreview(this, view, baseSharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActionHelper.onShareCancel(context, baseSharePackage, this);
    }

    @Override // app.ui.SharePanelItem
    public final void onAttach() {
    }

    @Override // app.ui.SharePanelItem
    public final void onReset() {
    }

    @Override // app.ui.SharePanelItem
    public final int compareWith(Orientation orientation) {
        return ShareActionHelper.compareWith(orientation);
    }

    @Override // app.ui.SharePanelItem
    public final int getPriority() {
        return 100;
    }

    @Override // app.ui.SharePanelItem
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // app.ui.SharePanelItem
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // Each step of the chain (view model, live data, current value, data) may be null, and any
        // null drops through to the fallback call after the nested checks.
        MinisViewModel minisViewModel = this.state.viewModel;
        if (minisViewModel != null) {
            LiveData liveData = minisViewModel.metaLiveData;
            if (liveData != null) {
                NetworkResponse response = (NetworkResponse) liveData.getValue();
                if (response != null) {
                    MinisMetaResp metaResp = (MinisMetaResp) response.data;
                    if (metaResp != null) {
                        Integer value = metaResp.minisStatus;
                        // The status is compared as a raw integer against the enum ordinal, so
                        // reordering the MinisStatus constants changes which value counts as
                        // offline.
                        int ordinal = MinisStatus.MINIS_STATUS_OFFLINE.ordinal();
                        // A null status counts as not offline. For example, if the offline ordinal
                        // were 1, a status of 1 would open the order page, while 0, 2 or null
                        // would open the report page.
                        if (value == null || value.intValue() != ordinal) {
                            openReportRoute(this.state);
                        } else {
                            // The order page opens without parameters and before the panel is
                            // dismissed.
                            SmartRouter.buildRoute(this.state.context, "//minis_internal/report_order_page").open();
                            Context hostContext = this.state.hostContext;
                            if (hostContext != null) {
                                String str = ShareSheetPanelFragment._pnsPageId;
                                SharePanelLauncher.dismissSharePanel(hostContext);
                            }
                        }
                        // The report click is logged only when metadata was present, after either
                        // route has opened.
                        MinisEventTracker.reportMoreFunctionalPanelClick("report", "");
                        return;
                    }
                }
            }
        }
        // Fallback when metadata is unavailable. It opens the report page with no click event
        // logged.
        openReportRoute(this.state);
    }

    /**
     * Static, so both branches can share it. It re-reads metaLiveData itself instead of taking
     * parsed metadata, so it attaches null under "MinisData" whenever any step of the chain is
     * missing.
     */
    public static void openReportRoute(ShareActionParams shareActionParams) {
        SmartRoute buildRoute = SmartRouter.buildRoute(shareActionParams.context, "//minis_internal/report_page");
        MinisViewModel minisViewModel = shareActionParams.viewModel;
        LiveData liveData;
        NetworkResponse response;
        MinisMetaResp minisMetaResp;
        // The assignments inside the condition short-circuit, so the later reads happen only when
        // the earlier ones are non-null.
        if (minisViewModel != null && (liveData = minisViewModel.metaLiveData) != null && (response = (NetworkResponse) liveData.getValue()) != null) {
            minisMetaResp = (MinisMetaResp) response.data;
        } else {
            minisMetaResp = null;
        }
        buildRoute.withParam("MinisData", minisMetaResp);
        buildRoute.open();
        // Routing uses context, but dismissal needs hostContext; when hostContext is null the
        // panel stays open behind the new page.
        Context context = shareActionParams.hostContext;
        if (context != null) {
            String str = ShareSheetPanelFragment._pnsPageId;
            SharePanelLauncher.dismissSharePanel(context);
        }
    }
}
