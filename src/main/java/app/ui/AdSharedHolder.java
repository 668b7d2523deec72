package app.ui;

/**
 * Holds one shared AdSharedState instance for static access.
 */
public final class AdSharedHolder {
    public static final AdSharedState INSTANCE = new AdSharedState();
}
