/*
 * Chain step that records a REPORT event for the cached report item. A missing item, key provider
 * or outreach info ends the chain with no log. An item whose available() returns false ends the
 * chain with a log line. Only when every check passes does it record the event and continue.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;
import com.ss.android.ugc.aweme.report.OutreachInfo;

public final class ReportSubmitHandler implements ChainHandler<OutreachRecordData2> {
    public static final ReportSubmitHandler INSTANCE = new ReportSubmitHandler();

    public ReportSubmitHandler() {
    }

    @Override
    public final void handle(ProcessChain chain) {
        OutreachFlowReportItem outreachFlowReportItem = ((OutreachRecordData2) chain.data).cache;
        if (outreachFlowReportItem == null) {
            return;
        }
        ReportKeyProvider keyProvider = ((OutreachRecordData2) chain.data).cacheKey;
        if (keyProvider == null) {
            return;
        }
        OutreachInfo outreachInfo = ((OutreachRecordData2) chain.data).outreachInfo;
        if (outreachInfo == null) {
            return;
        }
        // This check comes after the null checks, so it only runs on a real item, and failing it
        // also stops every later handler.
        if (!outreachFlowReportItem.available()) {
            OutreachFlowLog.log("OutreachRecordData: cache is unavailable, can not be reported!");
            return;
        }
        OutreachRecordKt.recordEvent(OutreachEventType.REPORT, keyProvider, outreachInfo, outreachFlowReportItem);
        chain.proceed();
    }
}
