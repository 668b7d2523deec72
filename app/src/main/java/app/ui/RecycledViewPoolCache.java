/*
 * Process-wide holder of RecyclerView view pools, keyed by string, kept in a concurrent map so any
 * thread can look them up.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ConcurrentHashMap;

public final class RecycledViewPoolCache {
    public static final ConcurrentHashMap<String, RecyclerView.RecycledViewPool> recycledViewPools = new ConcurrentHashMap<>();

    public RecycledViewPoolCache() {
    }
}
