/*
 * Receives the common fetch response, puts a parse start mark on the optional report and ends the
 * ab_common_request_duration measurement. It then schedules an AbConfigSaveTask through
 * AssemThreadPoolManager with both a direct and an idle action, passing the OptimizedScheduleFlag
 * value as the last argument. If any of these steps throws, the report is marked
 * DATA_STORE_FAILED, given the exception text and sent. The whole method runs inside a trace
 * section.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonTask;

import kotlin.Unit;

public final class FetchResultConsumer<T> implements Consumer2 {
    public final FetchReport2 report;
    public final FetchABTestCommonTask task;
    public final Context context;

    public FetchResultConsumer(FetchReport2 fetchReport, FetchABTestCommonTask fetchABTestCommonTask, Context context) {
        this.report = fetchReport;
        this.task = fetchABTestCommonTask;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("FetchABTestCommonTask@c5b4.run$result$5");
        // This cast happens before the try block, so a response of the wrong type is not caught
        // here.
        CommonJsonRespWithUrlAlt response = (CommonJsonRespWithUrlAlt) obj;
        try {
            FetchReport2 fetchReport = FetchResultConsumer.this.report;
            if (fetchReport != null) {
                // Stored as a microsecond start mark, not as a cost.
                fetchReport.parseTime = SystemClock.elapsedRealtimeNanos() / 1000;
            }
            AbSettingsReporter.INSTANCE.endDuration("ab_common_request_duration");
            AbConfigSaveTask saveTask = new AbConfigSaveTask(response, FetchResultConsumer.this.task, FetchResultConsumer.this.report, FetchResultConsumer.this.context);
            Unit result = (Unit) AssemThreadPoolManager.schedule("FetchABScheduleTask", new DirectScheduleAction(saveTask), new IdleScheduleAction(saveTask), ((Boolean) OptimizedScheduleFlag.enabled.getValue()).booleanValue());
        } catch (Throwable storeException) {
            FetchReport2 fetchReport2 = FetchResultConsumer.this.report;
            if (fetchReport2 != null) {
                fetchReport2.setResultCode(ChunkStatus2.DATA_STORE_FAILED);
                fetchReport2.appendError(storeException.toString());
                fetchReport2.reportFetch();
            }
        }
        TraceSection.end("FetchABTestCommonTask@c5b4.run$result$5");
    }
}
