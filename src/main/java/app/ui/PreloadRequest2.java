/*
 * Holds one layout preload: what to inflate and where, its priority and async choice, and volatile
 * canceled, inflating and view fields, so a write on one thread is seen by the others.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class PreloadRequest2 {
    public volatile boolean canceled;
    public final LayoutConfig10 config;
    public final ViewGroup container;
    public final LayoutInflater2 inflater;
    public volatile boolean inflating;
    public final int layoutId;
    public final boolean preloadAsync;
    public final int priority;
    public volatile View view;

    public PreloadRequest2(int layoutId, ViewGroup viewGroup, LayoutInflater2 inflater, LayoutConfig10 config, int priority, boolean async) {
        this.layoutId = layoutId;
        this.container = viewGroup;
        this.inflater = inflater;
        this.config = config;
        this.priority = priority;
        this.preloadAsync = async;
    }

    // The flags select which of the other values are taken as given.
    public PreloadRequest2(int layoutId, ViewGroup viewGroup, LayoutInflater2 inflater, LayoutConfig10 config, boolean async, int flags) {
        // Bit 16 sets priority 1, else 0, and bit 32 forces async to false; for example, flags 16
        // with async true give priority 1 and async true.
        this(layoutId, viewGroup, inflater, config, (flags & 16) != 0 ? 1 : 0, (flags & 32) != 0 ? false : async);
    }
}
