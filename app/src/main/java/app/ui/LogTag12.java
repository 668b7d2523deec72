package app.ui;

/**
 * A log tag: a name under an optional parent tag (the category it belongs to).
 */
public abstract class LogTag12 {
    public final String name;
    public final LogTag12 parent;

    public LogTag12(String name, LogTag12 parent) {
        this.name = name;
        this.parent = parent;
    }
}
