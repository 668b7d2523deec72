/*
 * Runnable that ProfileFetchCallback posts to the background handler after a non-null profile
 * arrives; it calls onProfileChanged on each listener in the profile's list, inside a trace
 * section.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.StarshipSolariaProfile;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProfileCallbackNotifier implements Runnable {

    public final StarshipSolariaProfile profile;

    public ProfileCallbackNotifier(StarshipSolariaProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void run() {
        TraceLogger.begin("StarshipSolariaProfile@cc7d.initStarshipSolariaProfile$1$1$1");
        try {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during dispatch neither throw ConcurrentModificationException nor change this pass.
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.profile.listeners;
            Iterator iterator = ((CopyOnWriteArrayList) listeners).iterator();
            while (iterator.hasNext()) {
                ProfileListener listener = (ProfileListener) iterator.next();
                listener.onProfileChanged();
            }
        } catch (Throwable throwable) {
            // A throw from one listener stops the rest; it is swallowed when reportIfNeeded
            // returns true, otherwise it propagates and the trace end is skipped.
            if (!ExceptionFilter.reportIfNeeded(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("StarshipSolariaProfile@cc7d.initStarshipSolariaProfile$1$1$1");
    }
}
