package app.ui;

/**
 * Priority 1, between medium (2) and background (-1).
 */
public final class LowPriority extends TaskPriority {
    public LowPriority() {
        super(1);
    }
}
