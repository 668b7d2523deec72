/*
 * Memory event delivered to handlers and listeners; it copies the builder's fields, while level
 * and levelValue stay mutable so triggerManual can overwrite them before dispatch.
 */
package app.ui;

/**
 * 内存事件
 *
 */
public final class MemoryEvent {
    /**
     * 触发时间戳
     */
    public final long timestamp;
    /**
     * 事件类型
     */
    public LowMemoryType level;
    /**
     * 上报类型
     */
    public final MemReliefTrigger reportType;
    /**
     * 事件级别
     */
    public int levelValue;
    /**
     * 额外信息
     */
    public final int extra;

    public MemoryEvent(MemoryEventBuilder builder) {
        // 触发时间戳
        this.timestamp = builder.timestamp;
        // 触发类型
        this.level = builder.level;
        // 上报类型
        this.reportType = builder.reportType;
        // levelValue and extra stay at the builder's -1 default unless a trigger sets them.
        this.levelValue = builder.levelValue;
        this.extra = builder.extra;
    }

}
