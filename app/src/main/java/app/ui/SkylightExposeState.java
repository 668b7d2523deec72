/*
 * Mutable exposure flags plus a timestamp and count, which start at false and -1; the int
 * constructor ignores its argument.
 */
package app.ui;

public final class SkylightExposeState {
    public boolean isDismissed = false;
    public boolean isReported = false;
    public boolean exposed = false;
    public boolean isShown = false;
    public long lastTimestamp = -1L;
    public int count = -1;

    public SkylightExposeState() {
        this(0);
    }

    public SkylightExposeState(int i) {
    }
}
