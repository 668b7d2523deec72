/*
 * Orders channel keys by descending count from the counts map. Ties are broken by the timestamp
 * found for each key in records, with later timestamps first.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class ShareChannelComparator implements Comparator<String> {

    public final Map<String, Integer> counts;
    public final List<ShareRecord2> records;

    public ShareChannelComparator(Map<String, Integer> counts, List<ShareRecord2> records) {
        this.counts = counts;
        this.records = records;
    }

    @Override
    public int compare(String a, String b) {
        // Both keys must have entries in counts, because the Integer values are unboxed.
        int countB = counts.get(b);
        int countA = counts.get(a);
        int diff = countB - countA;           // 次数差
        if (diff == 0) {
            long ta = 0L, tb = 0L;
            for (ShareRecord2 rec : records) {
                // Each key takes the timestamp of its first matching record, and later records
                // replace it only while it is non-positive. A key with no record stays at 0 and
                // sorts after tied keys that have one.
                if (TextUtils.equals(rec.channelKey, a) && ta <= 0L) ta = rec.timestamp;
                else if (TextUtils.equals(rec.channelKey, b) && tb <= 0L) tb = rec.timestamp;
            }
            // For example, ta 1000 and tb 3000 give a positive result, so b sorts before a.
            diff = Long.compare(tb, ta);           // 时间差
        }
        return diff;
    }
}
