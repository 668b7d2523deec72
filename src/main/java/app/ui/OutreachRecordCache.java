/*
 * Store of in-progress OutreachFlowReportItem records keyed by string, shared through a static
 * instance backed by a ConcurrentHashMap. Callers get or create a record by key, put or remove it,
 * or clear everything. OutreachCacheHandler removes a key here once that key's item has been
 * saved.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OutreachRecordCache implements Serializable {
    public static final RecordCacheCompanion Companion = new RecordCacheCompanion();
    public static final OutreachRecordCache instance = new OutreachRecordCache(new ConcurrentHashMap<String, OutreachFlowReportItem>());
    public final ConcurrentHashMap<String, OutreachFlowReportItem> records;

    public OutreachRecordCache(ConcurrentHashMap<String, OutreachFlowReportItem> concurrentHashMap) {
        this.records = concurrentHashMap;
    }

    /**
     * On a miss it stores and returns a new item with null fields and an empty list. A null str
     * throws NullPointerException, because ConcurrentHashMap rejects null keys.
     */
    public final OutreachFlowReportItem getOrCreateRecord( String str) {
        OutreachFlowReportItem outreachFlowReportItem = this.records.get(str);
        if (outreachFlowReportItem != null) {
            return outreachFlowReportItem;
        }
        OutreachFlowReportItem outreachFlowReportItem2 = new OutreachFlowReportItem(null, null, null, null, null, new ArrayList());
        this.records.put(str, outreachFlowReportItem2);
        return outreachFlowReportItem2;
    }

    /**
     * Null is handled first and returns false, since ConcurrentHashMap would throw on a null key.
     * Otherwise it returns true only when a mapping existed.
     */
    public final boolean removeRecord( String str) {
        if (str == null) {
            return false;
        }
        if (this.records.containsKey(str)) {
            this.records.remove(str);
            return true;
        }
        return false;
    }

    /**
     * Returns the result of MapUtils.toMutableMap applied to the records, not the field itself.
     */
    public final Map<String, OutreachFlowReportItem> getCacheRecords() {
        return MapUtils.toMutableMap(this.records);
    }

    /**
     * Replaces any item already stored under the key; a null key or item throws, since
     * ConcurrentHashMap allows neither.
     */
    public final void putRecord( String str, OutreachFlowReportItem outreachFlowReportItem) {
        this.records.put(str, outreachFlowReportItem);
    }

    public final void clearRecords() {
        this.records.clear();
    }

    public OutreachRecordCache() {
        this(new ConcurrentHashMap<String, OutreachFlowReportItem>());
    }
}
