package app.ui;

/**
 * Plain mutable holder with no locking; fields start at zero and false.
 */
public final class InboxStats {
    public long foregroundTime;
    public long backgroundTime;
    public long lastTime;
    public boolean changed;
}
