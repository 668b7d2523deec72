/*
 * Immutable entry in FrequencyWindow's queue holding a category, a tag name and a millisecond
 * timestamp that is used for expiry.
 */
package app.ui;

/**
 * 事件记录类
 * 记录单个事件的类别、名称和时间戳
 */
public final class EventRecord4 {
    public final EventCategory category;
    public final String name;
    public final long time;
    public EventRecord4(EventCategory category, String name, long time) {
        this.category = category;
        this.name = name;
        this.time = time;
    }
}
