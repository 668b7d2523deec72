/*
 * When run, logs a report-click event carrying the anchor id from UriBuilderHolder, then opens the
 * report flow from the page's activity, passing the shared URI builder held in the same holder.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ReportClickListener2 implements Action8 {
    public final AnchorLandingPage page;

    @Override
    public final void run() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("anchor_id", UriBuilderHolder.anchorId);
        EventTracker43.trackEventAll("tns_tiktok_3Pchanor_webview_page_report_click", paramsBuilder.params);
        Uri.Builder builder = UriBuilderHolder.uriBuilder;
        ComplianceServiceProvider.getReportService().report(page.sparkActivity, builder);
    }

    public ReportClickListener2(AnchorLandingPage anchorLandingPage) {
        this.page = anchorLandingPage;
    }
}
