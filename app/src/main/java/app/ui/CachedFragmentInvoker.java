/*
 * Wraps the host fragment in a page host when invoked with an observer, and reuses a live host
 * from the shared PageHostCache map or registers the new one. It then hands the chosen host and
 * the stored bundle to the observer. A host that is not a Fragment causes an
 * IllegalStateException.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CachedFragmentInvoker extends Lambda implements Function1 {
    public final SceneHost5 host;
    public final Bundle bundle;

    public CachedFragmentInvoker(SceneHost5 host, Bundle bundle) {
        // Arity 1 matches the single invoke argument.
        super(1);
        this.host = host;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a LifecycleObserver3, or this cast throws ClassCastException.
        LifecycleObserver3 observers = (LifecycleObserver3) p1;

        SceneHost5 sceneHost = this.host;
        if (sceneHost instanceof Fragment) {
            Fragment fragment = (Fragment) sceneHost;
            ScenePageHost pageHost = new FragmentPageHost(fragment);
            PageHostReference key = new PageHostReference(pageHost);
            HashMap<PageHostReference, PageHostReference> cache = PageHostCache.hosts;

            // Reuse the page host already cached for this key, otherwise register the new one.
            Reference cached = cache.get(key);
            ScenePageHost cachedHost;
            if (cached != null && (cachedHost = (ScenePageHost) cached.get()) != null) {
                pageHost = cachedHost;
            } else {
                // Repeats the lookup under the map's lock, so a host registered by another thread
                // since the unlocked get is reused, not replaced.
                synchronized (cache) {
                    Reference existing = cache.get(key);
                    ScenePageHost existingHost = existing != null ? (ScenePageHost) existing.get() : null;
                    if (existingHost != null) {
                        pageHost = existingHost;
                    } else {
                        // Drops a stale entry whose get() returned null before re-registering.
                        cache.remove(key);
                        // The key maps to itself, so later lookups read the page host through
                        // get().
                        cache.put(key, key);
                    }
                }
            }

            observers.addPageHost(pageHost, this.bundle);
            return Unit.INSTANCE;
        }

        StringBuilder sb = new StringBuilder();

        sb.append(this.host);

        sb.append(" is not a Fragment!");

        String exception = sb.toString();

        throw new IllegalStateException(exception);
    }
}
