package app.ui;

/**
 * The app's A/B switches. No experiment is received here, so each switch stays in its control
 * (off) group.
 */
public final class AbTestManager {
    public static final AbTestManager INSTANCE = new AbTestManager();

    private AbTestManager() {
    }

    public static AbTestManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean canShowMultiLinePanel() {
        return false;
    }
}
