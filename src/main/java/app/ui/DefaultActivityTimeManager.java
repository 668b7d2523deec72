package app.ui;

/**
 * The single shared manager. Creating it registers the lifecycle observer and server time
 * listener.
 */
public final class DefaultActivityTimeManager extends ActivityTimeManager {
    public static final DefaultActivityTimeManager INSTANCE = new DefaultActivityTimeManager();
}
