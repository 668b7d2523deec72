package app.ui;

/**
 * Holds one shared AdPreloadServiceAccessor instance for static access.
 */
public final class AdSharedHelper {
    public static final AdPreloadServiceAccessor INSTANCE = new AdPreloadServiceAccessor();
}
