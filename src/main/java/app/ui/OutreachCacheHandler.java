/*
 * Chain step that saves a finished report item under the string key from its key provider. It
 * needs a non-null provider, key and cached item; if any is missing it ends the chain. An item
 * whose outreach info is not recordable skips saving and moves straight on. Otherwise the item is
 * saved to the frequency manager and put into the report cache. It is then removed from the shared
 * OutreachRecordCache, listeners are notified, and the chain continues.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

import java.util.HashMap;
import java.util.List;

public final class OutreachCacheHandler implements ChainHandler<OutreachRecordData2> {
    public final List<RecordListener> listeners;
    public final OutreachFrequencyManager recorder;
    public final OutreachFlowReportCache reportCache;

    public OutreachCacheHandler(OutreachFrequencyManager outreachFrequencyManager, OutreachFlowReportCache outreachFlowReportCache, List<? extends RecordListener> list) {
        this.recorder = outreachFrequencyManager;
        this.reportCache = outreachFlowReportCache;
        this.listeners = (List<RecordListener>) list;
    }

    @Override
    public final void handle(ProcessChain chain) {
        ReportKeyProvider keyProvider = ((OutreachRecordData2) chain.data).cacheKey;
        if (keyProvider != null) {
            String key = keyProvider.getKey();
            if (key != null) {
                OutreachFlowReportItem outreachFlowReportItem = ((OutreachRecordData2) chain.data).cache;
                if (outreachFlowReportItem == null) {
                    return;
                }
                // Non-recordable items still let later handlers run; they are just not stored
                // anywhere.
                if (!OutreachConfigHelper.isRecordable(outreachFlowReportItem.getOutreachInfo())) {
                    chain.proceed();
                    return;
                }
                this.recorder.saveItem(key, outreachFlowReportItem);
                ReportItemCache cache = this.reportCache;
                if (cache != null) {
                    cache.items.put(key, outreachFlowReportItem);
                    // persistItem is skipped while writeSuspended is true; the item is still
                    // placed in items above.
                    if (!cache.writeSuspended) {
                        cache.persistItem(key, outreachFlowReportItem);
                    }
                }
                OutreachRecordCache.Companion.getClass();
                // Dropping the key here means the item just saved is no longer held as a working
                // record under that key.
                OutreachRecordCache.instance.removeRecord(key);
                ReportItemCache cache2 = this.reportCache;
                if (cache2 != null) {
                    // Each listener is called once per save, and only when a report cache exists;
                    // with a null reportCache no listener is called.
                    for (RecordListener listener : this.listeners) {
                        new HashMap<>(cache2.items);
                        listener.onRecordUpdated();
                    }
                }
                chain.proceed();
            }
        }
    }
}
