/*
 * Mutable record for a combined API request: its timing, result code, sub-business count, and
 * per-sub-business log entries keyed by string.
 */
package app.ui;

import com.bytedance.android.live.network.combine.exp.LiveCombineApiReqeustSubBizSimpleLogData;
import com.bytedance.android.live.network.combine.exp.LiveCombineApiRequestSubBizLogData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CombineApiLogData {
    /**
     * -1 marks the timing and result fields as not yet set; subBizCount starts at 0 and
     * simpleLogData at null.
     */
    public long startTime = -1;
    public long endTime = -1;
    public int resultCode = -1;
    public long duration = -1;
    public int subBizCount = 0;
    public Map<String, LiveCombineApiReqeustSubBizSimpleLogData> simpleLogData = null;
    /**
     * A ConcurrentHashMap, so entries can be added from several threads; it rejects null keys and
     * values.
     */
    public final ConcurrentHashMap<String, LiveCombineApiRequestSubBizLogData> subBizLogData = new ConcurrentHashMap<>();

    public CombineApiLogData() {
        this(null);
    }

    /**
     * The argument is ignored, so both constructors give the same defaults.
     */
    public CombineApiLogData(Object obj) {
    }
}
