/*
 * Receives the result of the host's ad log report and logs it.
 */
package app.ui;

import com.bytedance.ies.xbridge.base.runtime.depend.IReportADLogResultCallback;

public final class ReportResultCallback2 implements IReportADLogResultCallback {
    @Override
    public final void onFailure(int i, String str) {
        // Builds a description from the code and message, then records the failure through
        // PerfLogger.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailure = code: ").append(i).append("; msg: ").append(str));
        PerfLogger.reportFailure();
    }

    @Override
    public final void onSuccess(ReportResult3 reportResult3, String str) {
        // Logs the result and message under the ECMMKAdTrackReporter tag.
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuccess = result: ").append(reportResult3).append("; msg: ").append(str));
        PerfLogger.logPerf("ECMMKAdTrackReporter", message);
    }
}
