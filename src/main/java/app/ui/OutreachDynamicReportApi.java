/*
 * Network interface that posts an OutreachFlowInfo body to the dynamic report path. The report
 * call is suspending and completes with a ReportResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowInfo;
import com.ss.android.ugc.aweme.report.ReportResponse;

public interface OutreachDynamicReportApi {

    public static final ReportNetworkServiceHolder Companion = ReportNetworkServiceHolder.INSTANCE;

    @ApiPath("/tiktok/v1/outreach/dynamic/report")
    Object report( @BodyAnnotation OutreachFlowInfo outreachFlowInfo, Continuation<? super ReportResponse> continuation);
}
