package app.ui;

public final class NowOfflineExperience {
    public static final int value = 0;

    static {
        // The result is discarded, so value stays the constant 0.
        SettingsManager2.getPrimaryProvider()
                .getInt(31744, 1, "tt_now_offline_experience_optimization", true);
        synchronized (LockHolder.LOCK) {
            // Only acquires and releases the shared lock.
        }
    }
}
