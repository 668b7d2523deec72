/*
 * In-memory store of OutreachFlowReportItem records keyed by PopupReportInfo. A shared instance is
 * backed by a LinkedHashMap, so iteration follows insertion order. RecordCacheHandler gets or
 * creates the record for a popup key here, and later chain steps fill that record in.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryRecordCache implements Serializable {
    public static final MemoryRecordCompanion Companion = new MemoryRecordCompanion();
    public static final MemoryRecordCache instance = new MemoryRecordCache(new LinkedHashMap());
    public final Map<PopupReportInfo, OutreachFlowReportItem> records;

    public MemoryRecordCache(Map<PopupReportInfo, OutreachFlowReportItem> map) {
        this.records = map;
    }

    /**
     * Lookup uses PopupReportInfo equality. On a miss it stores and returns a new item with five
     * null fields and an empty list, so a second call with an equal key returns that same object.
     */
    public final OutreachFlowReportItem getOrCreateRecord( PopupReportInfo popupReportInfo) {
        OutreachFlowReportItem outreachFlowReportItem = this.records.get(popupReportInfo);
        if (outreachFlowReportItem != null) {
            return outreachFlowReportItem;
        }
        OutreachFlowReportItem outreachFlowReportItem2 = new OutreachFlowReportItem(null, null, null, null, null, new ArrayList());
        this.records.put(popupReportInfo, outreachFlowReportItem2);
        return outreachFlowReportItem2;
    }

    /**
     * Returns null when nothing is stored; unlike getOrCreateRecord it never inserts.
     */
    public final OutreachFlowReportItem getRecord( PopupReportInfo popupReportInfo) {
        return this.records.get(popupReportInfo);
    }

    /**
     * Null returns false without touching the map; otherwise it returns true only if a mapping
     * existed and was removed.
     */
    public final boolean removeRecord( PopupReportInfo popupReportInfo) {
        if (popupReportInfo == null) {
            return false;
        }
        if (this.records.containsKey(popupReportInfo)) {
            this.records.remove(popupReportInfo);
            return true;
        }
        return false;
    }

    /**
     * Returns the backing map itself, so any change made through it changes the cache.
     */
    public final Map<PopupReportInfo, OutreachFlowReportItem> getCache() {
        return this.records;
    }

    public MemoryRecordCache() {
        this(new LinkedHashMap());
    }
}
