/*
 * Chain step that finds or creates the in-memory record for the data's PopupReportInfo key in
 * MemoryRecordCache. It copies over the outreach info, trigger scene and trigger timing when they
 * are present, stores the record back on the data and continues. A null key logs a failure and
 * ends the chain.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

public final class RecordCacheHandler implements ChainHandler<OutreachRecordData> {
    public static final RecordCacheHandler INSTANCE = new RecordCacheHandler();

    public RecordCacheHandler() {
    }

    @Override
    public final void handle(ProcessChain chain) {
        PopupReportInfo key = ((OutreachRecordData) chain.data).key;
        if (key == null) {
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("outreach_flow_report_progress", "outreach flow record cache failed! cause 'OutreachDataKey' is null!");
            OutreachFlowLog.log("OutreachRecordCacheProcessor: remove memory item cache success!");
            return;
        }
        MemoryRecordCache.Companion.getClass();
        OutreachFlowReportItem orCreateRecord = MemoryRecordCache.instance.getOrCreateRecord(key);
        // Only non-null or non-empty values overwrite. For example, a later pass with an empty
        // triggerScene keeps the scene an earlier pass stored.
        if (((OutreachRecordData) chain.data).info != null) {
            orCreateRecord.setOutreachInfo(((OutreachRecordData) chain.data).info);
        }
        if (StringParser.isNotEmpty(((OutreachRecordData) chain.data).triggerScene)) {
            orCreateRecord.setTriggerScene(((OutreachRecordData) chain.data).triggerScene);
        }
        if (StringParser.isNotEmpty(((OutreachRecordData) chain.data).triggerTiming)) {
            orCreateRecord.setTriggerTiming(((OutreachRecordData) chain.data).triggerTiming);
        }
        ((OutreachRecordData) chain.data).record = orCreateRecord;
        chain.proceed();
    }
}
