/*
 * Builds a text report that starts with an entry's stack and adds the stacks of recently queued
 * entries after sorting them. The queue is shared static state that other code fills.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;

public final class LogCollector2 {
    /**
     * The capacity of 10 caps how many recent entries the report can draw on.
     */
    public static LinkedBlockingQueue<AnrEntry> recentLogs = new LinkedBlockingQueue<>(10);

    public static String buildReport(AnrEntry entry) {
        AbstractCollection logs = recentLogs;
        // An empty queue gives only the entry's own stack, with no newline added.
        if (logs != null && !logs.isEmpty()) {
            StringBuilder report = new StringBuilder(entry.stack);
            ArrayList items = new ArrayList();

            for (Object it : recentLogs) {
                if (it != null) {
                    items.add(it);
                }
            }

            // Sorting needs AnrEntry to be Comparable, or this throws ClassCastException.
            Collections.sort(items);
            int count = Math.min(3, items.size());

            int i = 0;
            // The loop stops at count - 1, so with 5 queued entries count is 3 and only items 0
            // and 1 are added.
            for (int last = count - 1; i < last; ++i) {
                if (ListProtector.get(items, i) != null) {
                    report.append("\n");
                    report.append(((AnrEntry) ListProtector.get(items, i)).stack);
                }
            }

            return report.toString();
        } else {
            return entry.stack;
        }
    }
}
