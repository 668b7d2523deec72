/*
 * Kotlin one-argument function that hands a lifecycle observer a restored fragment page host
 * together with the captured bundle. The captured host must be a Fragment. It is wrapped, then
 * swapped for any live host already held in PageHostCache.hosts, or registered there if none is
 * held. The observer then gets onRestore with whichever host won.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SafFragmentRestoreAction extends Lambda implements Function1 {
    public final SceneHost5 host;
    public final Bundle bundle;

    public SafFragmentRestoreAction(SceneHost5 host, Bundle bundle) {
        super(1);
        this.host = host;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object arg) {
        // Non-LifecycleObserver3 arguments fail here with ClassCastException.
        LifecycleObserver3 it = (LifecycleObserver3)arg;
        SceneHost5 sceneHost = this.host;
        if (!(sceneHost instanceof Fragment)) {
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sceneHost).append(" is not a Fragment!"));
            throw new IllegalStateException(message);
        }

        Fragment pageHost = (Fragment)sceneHost;
        ScenePageHost resolved = new FragmentPageHost(pageHost);
        PageHostReference key = new PageHostReference(resolved);
        HashMap<PageHostReference, PageHostReference> cache = PageHostCache.hosts;
        // A present reference whose referent is still alive is used as is, with no locking.
        Reference reference = cache.get(key);
        ScenePageHost cached;
        if (reference != null && (cached = (ScenePageHost)reference.get()) != null) {
            resolved = cached;
        } else {
            // The lock plus a second lookup makes two racing misses agree: the later thread finds
            // what the earlier one stored.
            synchronized(cache) {
                ScenePageHost result = null;
                Reference existing = cache.get(key);
                if (existing != null) {
                    result = (ScenePageHost)existing.get();
                }

                if (result != null) {
                    resolved = result;
                } else {
                    // A cleared entry is replaced with the new key mapped to itself.
                    cache.remove(key);
                    cache.put(key, key);
                }
            }
        }

        it.onRestore(resolved, this.bundle);
        return Unit.INSTANCE;
    }
}
