/*
 * Keeps, for one funnel type, a map from funnel step to an insertion-ordered set of named values,
 * guarded by a lock on that map. record appends values under a step, getRecords returns a snapshot
 * copy, and clear empties everything. When FeatureFlags is disabled all three do nothing or return
 * the shared empty set.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 交互区漏斗事件数据的记录者
 */
public final class FunnelDataRecorder implements FunnelRecorder {

    public final FunnelType funnelType;
    /**
     * The sets inside are LinkedHashSets, which are not thread-safe themselves, so every read and
     * write goes through synchronized(records).
     */
    public final ConcurrentHashMap<FunnelStep, Set<NamedValue>> records;

    public final void clear() {
        if (!FeatureFlags.isEnabled()) {
            return;
        }
        synchronized (this.records) {
            this.records.clear();
        }
    }

    public FunnelDataRecorder(FunnelType funnelType) {
        this.funnelType = funnelType;
        this.records = new ConcurrentHashMap<>();
    }

    public final Set<NamedValue> getRecords(FunnelStep dataKey) {
        if (!FeatureFlags.isEnabled()) {
            return EmptySetHolder.INSTANCE;
        }
        Set dataList;
        // The stored set is copied while the lock is held, so callers can iterate the result while
        // later record calls run. A step with no entry gives the shared empty set.
        synchronized (this.records) {
            dataList = this.records.get(dataKey);
            if (dataList == null) {
                dataList = EmptySetHolder.INSTANCE;
            } else {
                dataList = new LinkedHashSet<NamedValue>(dataList);
            }
        }
        return dataList;
    }

    public final void record(Aweme aweme, FunnelStep dataKey, List<NamedValue> dataList) {
        Set<NamedValue> dataSetRecord;
        if (!FeatureFlags.isEnabled()) {
            return;
        }

        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("record: aid=");
        sb.append(aweme != null ? aweme.getAid() : null);
        sb.append(" type=");
        sb.append(this.funnelType);
        sb.append(" step=");
        sb.append(dataKey);
        sb.append(" dataList=");
        sb.append(dataList);
        String funnelLogMsg = StringBuilderUtils.build(sb);
        int logLevel2 = LogConfig.blackDenseRegionValue;
        StringBuilder logSb = StringBuilderUtils.newStringBuilder();
        logSb.append("FunnelData");
        logSb.append(": ");
        logSb.append(funnelLogMsg);
        StringBuilderUtils.build(logSb);

        // Empty input returns before any entry is created, so this path never maps a step to an
        // empty set.
        if (dataList.isEmpty()) {
            return;
        }

        // Doing the get and the put under one lock keeps two threads from each creating a set for
        // the same new step and losing values.
        synchronized (this.records) {
            dataSetRecord = this.records.get(dataKey);
            if (dataSetRecord == null) {
                dataSetRecord = new LinkedHashSet<>();
                this.records.put(dataKey, dataSetRecord);
            }
            // Values already present keep their first position: recording [a, b] and then [b, c]
            // yields [a, b, c].
            dataSetRecord.addAll(dataList);
        }
    }

}
