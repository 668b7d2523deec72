package app.ui;

/**
 * Provider for application ID.
 * Provides the application's unique identifier from the offline checker.
 */
public final class AppIdProvider extends BaseAppIdProvider {

    public AppIdProvider() {}

    @Override
    public void initialize() {}

    @Override
    public String getAppId() {
        // Converts the offline checker's id to text. The lifecycle hooks in this class do nothing.
        return String.valueOf(OfflineChecker.INSTANCE.getAppId());
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
