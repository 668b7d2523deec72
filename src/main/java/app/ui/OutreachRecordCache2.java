/*
 * Persists the outreach flow report list as one JSON string in a lazily opened Keva repository.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

import java.util.List;

public final class OutreachRecordCache2 {

    public static final DeferredValue2 kevaLazy = LazyFactory2.create(new FlowRecordKevaProvider());
    public static final OutreachRecordCache2 INSTANCE = new OutreachRecordCache2();

    private static final String KEY = "outreach_record_flow_report_cache";

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    /**
     * Synchronized on the instance so concurrent flushes don't interleave. Each call overwrites
     * the previous value under KEY, and an empty list is stored as [].
     */
    public final synchronized void flushToDisk(List<OutreachFlowReportItem> list) {
        Keva keva = getKeva();
        String json = GsonProtectorUtils.toJson(GsonHelper2.getGson(), list);
        keva.storeString(KEY, json);
        OutreachLog.debug("OutreachRecordCache: disk cache flush done!");
    }
}
