/*
 * Holds a weakly referenced handler and an event channel of coordinate pairs; FocusSettingsAdapter
 * reads this handler to post focus results.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class FocusCallback2 implements FocusListener {

    public final EventChannel<Pair<Integer, Integer>> channel;
    /**
     * The handler is held weakly, so readers must null-check what get() returns.
     */
    public final WeakReference<SafeHandler> handler;

    public FocusCallback2(WeakReference<SafeHandler> weakReference, EventChannel<Pair<Integer, Integer>> eventChannel) {
        this.handler = weakReference;
        this.channel = eventChannel;
    }
}
