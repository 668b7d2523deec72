package app.ui;

import java.util.HashMap;

/**
 * The parameters of an event, put by name. The three-argument form is the event that a panel posts
 * when it shows or hides: whether it shows, whether it opens fully, and its source.
 */
public class EventParams11<K, V> extends HashMap<K, V> {
    public final boolean isShowing;
    public final boolean isOpen;
    public final int source;

    public EventParams11() {
        this(false, false, 0);
    }

    public EventParams11(boolean isShowing, boolean isOpen, int source) {
        this.isShowing = isShowing;
        this.isOpen = isOpen;
        this.source = source;
    }
}
