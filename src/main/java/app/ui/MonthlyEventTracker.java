/*
 * Tracks per-month sample streams and reports, for each configured month pair, the average gap
 * between values recorded at the same timestamp. configure builds the pairs and two windows per
 * month. recordSample appends to a month's primary window. query and summary flush primary windows
 * into secondary ones, then expire old entries and compare the secondary windows. Each write and
 * flush locks the primary buffer, and query and summary also hold the tracker's monitor;
 * latestTime drives time-based expiry in every window.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class MonthlyEventTracker implements PerfMonitor {

    // 月份对：追踪的月份集合 + 月份对映射 (m -> n)
    public final HashSet<Integer> monthSet;
    /**
     * Holds only source-to-target entries; monthSet also contains targets, so a month that appears
     * only as a target is tracked but query returns -1 for it.
     */
    public final Map<Integer, Integer> monthPairs;

    // 双缓冲：primary窗口接收记录
    public final Map<Integer, SlidingWindowBuffer> primaryWindows;
    // secondary窗口在查询时被填充，保留数据用于后续查询
    public final Map<Integer, SlidingWindowBuffer> secondaryWindows;

    // 全局时间戳，记录最新记录时间
    public volatile long latestTime;
    // 传给每个窗口的最大时间跨度
    public long startTime;
    // 滑动窗口大小（记录条数）
    public int windowSize;

    public MonthlyEventTracker() {
        monthSet = new HashSet<>();
        monthPairs = new LinkedHashMap<>();
        primaryWindows = new LinkedHashMap<>();
        secondaryWindows = new LinkedHashMap<>();
    }

    @Override
    public void configure(long startTime, int windowSize, Map monthPairs) {
        // A non-positive window size leaves the whole previous configuration in place.
        if (windowSize <= 0) return;

        this.startTime = startTime;
        this.windowSize = windowSize;

        // 重置月份集合
        this.monthSet.clear();
        // The window maps are not cleared, so windows from earlier calls keep their old capacity,
        // span and data.
        this.monthPairs.clear();

        // A null map leaves no months tracked, because both sets were just cleared.
        if (monthPairs == null) return;

        // 遍历月份对，构建追踪结构
        Iterator iterator = ((Map) monthPairs).entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            // Keys and values must be Numbers; a pair with either month outside 1..12 is skipped
            // entirely.
            int sourceMonth = ((Number) entry.getKey()).intValue();
            int targetMonth = ((Number) entry.getValue()).intValue();

            // 验证月份范围 1-12
            if (sourceMonth < 1 || sourceMonth > 12 || targetMonth < 1 || targetMonth > 12) continue;

            this.monthSet.add(sourceMonth);
            this.monthSet.add(targetMonth);
            this.monthPairs.put(sourceMonth, targetMonth);

            // 初始化滑动窗口
            if (!this.primaryWindows.containsKey(sourceMonth)) {
                // startTime becomes each window's duration, which is the time span that expire
                // allows.
                this.primaryWindows.put(sourceMonth, new SlidingWindowBuffer(this.windowSize, this.startTime));
                this.secondaryWindows.put(sourceMonth, new SlidingWindowBuffer(this.windowSize, this.startTime));
            }
            if (!this.primaryWindows.containsKey(targetMonth)) {
                this.primaryWindows.put(targetMonth, new SlidingWindowBuffer(this.windowSize, this.startTime));
                this.secondaryWindows.put(targetMonth, new SlidingWindowBuffer(this.windowSize, this.startTime));
            }
        }
    }

    @Override
    public void bindHandler(Handler handler) {
    }

    @Override
    public void recordSample(int month, long timestamp, long rx) {
        // 更新最新时间
        if (timestamp > this.latestTime) {
            // latestTime advances even for untracked months, so their samples still age out
            // entries in tracked windows.
            this.latestTime = timestamp;
        }

        // 检查月份是否在追踪列表中
        if (!this.monthSet.contains(month)) return;

        // 获取primary窗口
        SlidingWindowBuffer buffer = (SlidingWindowBuffer) this.primaryWindows.get(month);
        if (buffer == null) return;

        // 线程安全写入
        synchronized (buffer) {
            // Passing true keeps the primary window at windowSize entries by dropping the oldest
            // entry first.
            buffer.add(timestamp, rx, true);
        }
    }

    @Override
    public synchronized int query(int month) {
        // 检查是否在追踪列表中
        if (!this.monthSet.contains(month)) return -1;

        // 获取月份对
        Integer monthNum = Integer.valueOf(month);
        // pairNum is the month this one is compared with; the queried month's window is passed
        // first to computeAverageDelta.
        Integer pairNum = (Integer) this.monthPairs.get(monthNum);
        if (pairNum == null) return -1;

        int primary = pairNum.intValue();

        // 将primary窗口数据迁移到secondary窗口（双缓冲）
        this.flushMonth(month);
        // Flushing both months includes the samples recorded since the last query.
        this.flushMonth(primary);

        // 在secondary窗口计算结果
        return this.computeAverageDelta(month, primary);
    }

    @Override
    public synchronized String summary() {
        // 迁移所有窗口数据
        Iterator iterator = this.monthSet.iterator();
        while (iterator.hasNext()) {
            Integer month = (Integer) iterator.next();
            this.flushMonth(month.intValue());
        }

        // 计算每个月的结果
        Integer[] results = new Integer[11];
        // 初始化为-1
        for (int i = 0; i < 11; i++) {
            // There are eleven slots, each -1 until filled, so a month without a pair or without
            // matching samples prints -1.
            results[i] = Integer.valueOf(-1);
        }

        iterator = this.monthSet.iterator();
        while (iterator.hasNext()) {
            Integer month = (Integer) iterator.next();
            Integer pairNum = this.monthPairs.get(month);
            if (pairNum != null) {
                int primary = pairNum.intValue();
                int average = this.computeAverageDelta(month.intValue(), primary);

                // 状态码索引：(month - 2), 2月->0, 3月->1, ..., 12月->10
                int index = month.intValue() - 2;
                // Month 2 maps to slot 0 and month 12 to slot 10, so month 1 has no slot; for
                // example, month 5 paired with 3 fills slot 3.
                if (index >= 0 && index < 11) {
                    results[index] = Integer.valueOf(average);
                }
            }
        }

        return Arrays.toString(results);
    }

    @Override
    public void release() {
    }

    /**
     * 计算指定月份对的平均差值
     * 遍历第一个月份secondary窗口的时间戳，在第二个月份secondary窗口查找对应的值，计算差值
     */
    public int computeAverageDelta(int primary, int secondary) {
        // Reads only secondary windows, so callers flush first; returns -1 when either window is
        // missing or no timestamp qualifies.
        SlidingWindowBuffer primaryBuffer = (SlidingWindowBuffer) this.secondaryWindows.get(primary);
        SlidingWindowBuffer secondaryBuffer;
        long sumDelta;
        int validCount;

        if (primaryBuffer == null) return -1;

        // 清理过期记录
        primaryBuffer.expire(this.latestTime);

        secondaryBuffer = (SlidingWindowBuffer) this.secondaryWindows.get(secondary);
        if (secondaryBuffer == null) return -1;

        secondaryBuffer.expire(this.latestTime);

        sumDelta = 0L;
        validCount = 0;

        // 遍历第一个窗口的所有时间戳
        int size = primaryBuffer.timestamps.size();
        int i = 0;
        while (i < size) {
            long timestamp = ((Number) ListProtector.get(primaryBuffer.timestamps, i)).longValue();
            long primaryRx = ((Number) ListProtector.get(primaryBuffer.values, i)).longValue();

            // 在第二个窗口查找相同时间戳的记录
            Long timestampKey = Long.valueOf(timestamp);
            Long secondaryRx = (Long) secondaryBuffer.valueByTime.get(timestampKey);
            // A timestamp missing from the second window counts as 0, which then excludes it.
            long secondaryValue = secondaryRx != null ? secondaryRx.longValue() : 0L;

            // 两侧值均非0且 secondary<=primary 时参与计算
            if (secondaryValue <= primaryRx && secondaryValue != 0L && primaryRx != 0L) {
                // 计算差值：primary - secondary
                long delta = primaryRx - secondaryValue;
                // Example: the first window holds 100->50 and 200->30, the second 100->20 and
                // 200->40. At 100, 20<=50 gives delta 30; at 200, 40>30 is skipped; the result is
                // 30/1 = 30.
                sumDelta += delta;
                validCount++;
            }

            i++;
        }

        if (validCount > 0) {
            // Integer division truncates, and the long average is narrowed to int.
            long average = sumDelta / validCount;
            return (int) average;
        }
        return -1;
    }

    /**
     * 将primary窗口数据迁移到secondary窗口
     */
    public void flushMonth(int month) {
        SlidingWindowBuffer primaryBuffer = (SlidingWindowBuffer) this.primaryWindows.get(month);
        SlidingWindowBuffer secondaryBuffer;
        int size;
        int i;

        if (primaryBuffer == null) return;

        secondaryBuffer = (SlidingWindowBuffer) this.secondaryWindows.get(month);
        if (secondaryBuffer == null) return;

        // 线程安全迁移
        synchronized (primaryBuffer) {
            size = primaryBuffer.timestamps.size();
            i = 0;
            while (i < size) {
                long timestamp = ((Number) ListProtector.get(primaryBuffer.timestamps, i)).longValue();
                // Appending without trimming lets the secondary window exceed capacity until
                // expire trims it inside computeAverageDelta; secondary data persists across
                // queries.
                long rx = ((Number) ListProtector.get(primaryBuffer.values, i)).longValue();
                // 迁移时不触发trim
                secondaryBuffer.add(timestamp, rx, false);
                i++;
            }

            // 清空primary窗口
            primaryBuffer.timestamps.clear();
            // Clearing under the same lock as the copy keeps a concurrent recordSample from adding
            // a sample that would be lost between copy and clear.
            primaryBuffer.values.clear();
            primaryBuffer.valueByTime.clear();
        }
    }
}
