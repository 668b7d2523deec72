/*
 * Immutable holder for an event's id, name, group, label and extra string. The one-argument
 * constructor fills only the name, sets group to an empty string and leaves id, label and ext
 * null.
 */
package app.ui;

public final class PlayToolEventParams {
    public final Long id;
    public final String ext;
    public final String eventName;
    public final String group;
    public final String label;

    public PlayToolEventParams(Long id, String eventName, String group, String label, String ext) {
        this.eventName = eventName;
        this.group = group;
        this.label = label;
        this.id = id;
        this.ext = ext;
    }

    public PlayToolEventParams(String eventName) {
        this(null, eventName, "", null, null);
    }
}
