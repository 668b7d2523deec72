/*
 * Process-wide singleton holding one shared concurrent map from string keys to lists of result
 * sources.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingSearchCache {
	public static final PendingSearchCache INSTANCE = new PendingSearchCache();
	public static final ConcurrentHashMap<String, List<ResultSource>> entries = new ConcurrentHashMap<>();
}
