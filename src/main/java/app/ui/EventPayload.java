/*
 * Mutable set of event fields carried by PayloadEvent. ready is the only final field and is true
 * once construction finishes.
 */
package app.ui;

public final class EventPayload {
    public String eventName;
    public SortFilterOption config;
    public boolean enabled;
    public long endTime;
    public final boolean ready;
    public int retryCount;
    public String scene;
    public long startTime;
    public String source;

    public EventPayload() {
        this.ready = true;
    }
}
