/*
 * Holds one concurrent hash set of strings, created empty per instance.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

public final class PendingEffectSet {
    public final ConcurrentHashSet<String> items = new ConcurrentHashSet<>();
}
