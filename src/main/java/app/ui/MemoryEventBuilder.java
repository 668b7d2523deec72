/*
 * Mutable field holder for MemoryEvent; levelValue and extra start at -1 and timestamp at 0.
 */
package app.ui;

public final class MemoryEventBuilder {

    public long timestamp;
    public LowMemoryType level;
    public MemReliefTrigger reportType;
    public int levelValue = -1;
    public int extra = -1;

    public MemoryEventBuilder() {
    }
}
