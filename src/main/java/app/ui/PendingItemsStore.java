package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds per-instance containers: an ordered list of pending email verification records and an
 * insertion-ordered map from string keys to lists of schools. Each instance starts with both of
 * them empty. TIMEOUT_MILLIS is one minute, that is 60,000 milliseconds, computed once when the
 * class loads.
 */
public final class PendingItemsStore {
    public static final long TIMEOUT_MILLIS;
    public final List<VerifyEmailRecord> pendingItems;
    public final Map<String, List<CorrectSchool>> schoolsByKey;

    static {
        TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    }

    public PendingItemsStore() {
        super();
        this.pendingItems = new ArrayList<VerifyEmailRecord>();
        this.schoolsByKey = new LinkedHashMap<String, List<CorrectSchool>>();
    }
}
