package app.ui;

import java.util.HashSet;

/**
 * Holds ConfigRepo, the store into which LibraConfigRepo mirrors launch key values.
 */
public final class LaunchKeyChecker {
    public final ConfigRepo repo = ConfigRepo.INSTANCE;

    // Reports keys that are not launch keys while the launch key set is not yet marked ready.
    public static final boolean isLaunchKey(String key) {
        boolean contains = ((HashSet) ConfigSaver.launchKeys.getValue()).contains(key);
        // The report never changes the membership result returned below.
        if (!contains && !ConfigSaver.launchKeysReady) {
            StringBuilder sb = new StringBuilder();
            sb.append("launch_key:");
            sb.append(key);
            ErrorReporter.report("IConfigRepo", new Throwable(sb.toString()));
        }
        return contains;
    }
}
