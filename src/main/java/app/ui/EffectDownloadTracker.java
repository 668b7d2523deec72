/*
 * Abstract base that keeps an insertion-ordered set of pending items and lets subclasses decide
 * which items they accept. Subclasses may override addProgressListener to attach a download
 * progress listener for each item.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EffectDownloadTracker<T> {
    public final Set<T> pendingItems = new LinkedHashSet<>();

    public abstract boolean accepts(T item);

    public void addProgressListener(T item, IEffectDownloadProgressListener listener) {
        // No-op by default.
    }
}
