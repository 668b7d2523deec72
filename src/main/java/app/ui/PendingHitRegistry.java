package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Progress observers keyed by their threshold, plus the last progress value seen.
 */
public final class PendingHitRegistry {
    public final ConcurrentHashMap<Long, List<ProgressObserver>> entries = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so the first update can fire thresholds from 1 upward.
     */
    public long lastValue;
}
