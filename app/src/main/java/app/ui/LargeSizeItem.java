/*
 * Tally for one event name. Construction records the first occurrence, so count starts at 1 and
 * totalSize at that occurrence's size. Both fields stay mutable so later occurrences can be added.
 */
package app.ui;

/**
 * 大尺寸事件收集项
 */
public final class LargeSizeItem
{
    public final String eventName;
    public long totalSize;
    public int count;

    public LargeSizeItem(String eventName, long totalSize) {
        this.eventName = eventName;
        this.count = 1;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "LargeSizeItem{" + "eventName='" + eventName + '\'' +
                ", count=" + count +
                ", totalSize=" + totalSize + '}';
    }
}
