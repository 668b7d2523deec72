package app.ui;

import android.content.Context;

/**
 * The app's environment as code far from any page reads it: the application's context.
 */
public final class OfflineChecker {
    public static final OfflineChecker INSTANCE = new OfflineChecker();
    public static final OfflineChecker instance = INSTANCE;

    private OfflineChecker() {
    }

    public Context getApplicationContext() {
        return AppContextProvider.getAppContext();
    }

    /** Whether this is a build for the regression tests, which this build is not. */
    public boolean isRegressionTest() {
        return false;
    }
}
