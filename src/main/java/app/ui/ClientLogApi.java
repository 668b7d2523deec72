/*
 * Declares one continuation-passing call that posts a ClientLogReportRequest body to the client
 * log report path and yields a BaseResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.monitor.ClientLogReportRequest;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;

public interface ClientLogApi {
    @ApiPath(value = "/api/v1/oec/client_log_report")
    Object reportClientLog(@BodyParam ClientLogReportRequest request, Continuation<? super BaseResponse<Object>> continuation);
}
