/*
 * Base for named tab events with a timestamp; the one-argument constructor uses the current time
 * in milliseconds.
 */
package app.ui;

public abstract class TabEvent {
    public final String name;
    public final long timestamp;

    public TabEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public TabEvent(String name) {
        this(name, System.currentTimeMillis());
    }
}
