package app.ui;

public final class ActivityAliveUtils {
    /**
     * False once the activity is finishing or already destroyed.
     */
    public static final boolean isAlive(HostActivity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
