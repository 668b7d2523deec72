/*
 * Fans each fragment lifecycle and visibility callback out to every listener in its set, passing
 * the arguments through unchanged. ScrollDispatcherHub adds and removes entries in the public set
 * when plugins that implement FragmentLifecycleCallbacks4 register or unregister. Because the set
 * is copy-on-write, each loop walks a snapshot taken when its iterator is created. A listener that
 * adds or removes listeners during a callback therefore does not disturb the current pass, and the
 * change applies from the next event. If one listener throws, the loop stops and later listeners
 * miss that event.
 */
package app.ui;

import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FragmentLifecycleDispatcher implements FragmentLifecycleCallbacks4 {
    /**
     * Set semantics apply: adding the same listener twice keeps one entry, so each listener gets
     * each event once. Iteration follows insertion order.
     */
    public final CopyOnWriteArraySet<FragmentLifecycleCallbacks4> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onCreate() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onCreate();
        }
    }

    @Override
    public void onViewCreated(View view) {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onViewCreated(view);
        }
    }

    @Override
    public void onStart() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public void onResume() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    @Override
    public void onPause() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onPause();
        }
    }

    @Override
    public void onStop() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }

    @Override
    public void onDestroyView() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override
    public void onAttach() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onAttach();
        }
    }

    @Override
    public void onDetach() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onDetach();
        }
    }

    @Override
    public void onVisible() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onVisible();
        }
    }

    @Override
    public void onInvisible() {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Iterator<FragmentLifecycleCallbacks4> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onHiddenChanged(hidden);
        }
    }
}
