/*
 * Holds the timing of one search load task. Category, start time, duration, priority and deadline
 * are fixed at construction, and the creation time is stamped from the wall clock. State, last end
 * time and retry count stay mutable, and state starts at zero.
 */
package app.ui;

/**
 * 搜索加载时序类，用于记录搜索加载任务的时间信息
 */
public final class SearchLoadTiming {

    public final int category;

    public final long startTime;

    /**
     * 任务创建时间
     */
    public final long createdTime;

    public final long duration;

    public final int priority;

    public final long deadline;

    public int state;

    public long lastEndTime;

    public int retryCount;

    public SearchLoadTiming(int category, long startTime, long duration, int priority, long deadline) {
        this.category = category;
        this.startTime = startTime;
        System.currentTimeMillis();
        this.createdTime = System.currentTimeMillis();
        this.duration = duration;
        this.priority = priority;
        this.deadline = deadline;
        this.state = 0;
    }
}
