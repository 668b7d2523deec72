/*
 * Chain step that records a click on an outreach report item. It needs the cached item, the cache
 * key provider, the outreach info and a click id from the OutreachRecordData2; if any of them is
 * null the chain ends there, with no event recorded. Otherwise it appends a timestamped
 * ClickReportInfo, sets the trigger session from OutreachTimeUtil.visitDate, records a CLICK event
 * and continues.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.ClickReportInfo;
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;
import com.ss.android.ugc.aweme.report.OutreachInfo;

public final class ClickReportHandler implements ChainHandler<OutreachRecordData2> {
    public static final ClickReportHandler INSTANCE = new ClickReportHandler();

    public ClickReportHandler() {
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
        String str = ((OutreachRecordData2) chain.data).clickId;
        if (str == null) {
            return;
        }
        // The timestamp is epoch milliseconds written as a decimal string. For example,
        // 1700000000000 becomes "1700000000000". Each click adds a new entry, so repeated clicks
        // build up a list.
        ClickReportInfo clickReportInfo = new ClickReportInfo(String.valueOf(System.currentTimeMillis()), str, ((OutreachRecordData2) chain.data).clickAction);
        outreachFlowReportItem.getClickReportInfo().add(clickReportInfo);
        OutreachTimeUtil.INSTANCE.getClass();
        outreachFlowReportItem.setTriggerSession(OutreachTimeUtil.visitDate);
        String triggerSession = outreachFlowReportItem.getTriggerSession();
        if (triggerSession == null || triggerSession.length() == 0) {
            outreachFlowReportItem.setTriggerSession(OutreachTimeUtil.visitDate);
        }
        OutreachRecordKt.recordEvent(OutreachEventType.CLICK, keyProvider, outreachInfo, outreachFlowReportItem);
        // This runs only after the event is recorded, so later steps see the item with the new
        // click appended.
        chain.proceed();
    }
}
