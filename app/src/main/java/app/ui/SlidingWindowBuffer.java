/*
 * Keeps parallel timestamp and value lists plus a timestamp-to-value map, and bounds them by entry
 * count and by time span. add appends to all three and can trim by count. trim and expire drop
 * entries from the head of the lists and delete the matching map key, so the three stay in step.
 * The head is treated as the oldest entry, so samples are expected in ascending time order.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 滑动窗口缓冲区
 * 维护时间戳列表、值列表和时间戳-值映射，支持基于数量和时间的双重窗口管理
 */
public final class SlidingWindowBuffer {

    // 时间戳列表
    public final List<Long> timestamps;
    // 值列表（对应时间戳的值）
    public final List<Long> values;
    // 时间戳到值的映射，便于快速查询
    public final Map<Long, Long> valueByTime;

    // 最大容量（记录条数）
    public final int capacity;
    // 最大时间跨度
    public final long duration;

    public SlidingWindowBuffer(int capacity, long duration) {
        this.capacity = capacity;
        this.duration = duration;
        this.timestamps = new ArrayList<>();
        this.values = new ArrayList<>();
        this.valueByTime = new LinkedHashMap<>();
    }

    /**
     * 添加记录
     * @param timestamp 时间戳
     * @param value 值
     * @param checkLimit 是否检查数量限制
     */
    public void add(long timestamp, long value, boolean checkLimit) {
        // A repeated timestamp adds a second list entry, while the map keeps only the latest value
        // for that timestamp.
        this.timestamps.add(Long.valueOf(timestamp));
        this.values.add(Long.valueOf(value));
        this.valueByTime.put(Long.valueOf(timestamp), Long.valueOf(value));

        if (checkLimit) {
            this.trim();
        }
    }

    /**
     * 根据容量限制裁剪数据
     * 从头部移除最旧的记录
     */
    public void trim() {
        // Drops head entries until size is at most capacity; with capacity 2 and three entries,
        // only the first is removed.
        while (!this.timestamps.isEmpty() && this.timestamps.size() > this.capacity) {
            long oldestTime = ((Number) ListProtector.remove(this.timestamps, 0)).longValue();
            ListProtector.remove(this.values, 0);
            this.valueByTime.remove(Long.valueOf(oldestTime));
        }
    }

    /**
     * 双重过期检查：
     * 1. 容量限制裁剪
     * 2. 时间戳超过duration范围的数据被丢弃
     * @param latestTime 当前最新时间戳（用于计算过期）
     */
    public void expire(long latestTime) {
        // 首先裁剪容量
        this.trim();

        // 检查时间窗口，移除超过duration的旧数据
        while (!this.timestamps.isEmpty()) {
            long oldestTime = ((Number) ListProtector.get(this.timestamps, 0)).longValue();
            // 计算时间跨度
            long timeSpan = latestTime - oldestTime;

            // Example with duration 100 and latestTime 200: an entry at 50 (span 150) is dropped,
            // and an entry at 120 (span 80) stops the loop.
            if (timeSpan <= this.duration) break;

            // 超出时间窗口，丢弃最旧记录
            long removedTime = ((Number) ListProtector.remove(this.timestamps, 0)).longValue();
            ListProtector.remove(this.values, 0);
            this.valueByTime.remove(Long.valueOf(removedTime));
        }
    }
}
