package app.ui;

/** A tag that a module's log lines are filed under. */
public class LogTag {
    public final String tag;
    public final LogTag parent;

    public LogTag(String tag, LogTag parent) {
        this.tag = tag;
        this.parent = parent;
    }

    public String getTag() {
        return tag;
    }
}
