/*
 * LinkMicStateListener that fans each callback out to every listener in the
 * LayoutAnimationManager's list, in the list's iteration order. The list is read again on each
 * call, so listeners added later also receive events.
 */
package app.ui;

import java.util.Iterator;

public final class CompositeListener2 implements LinkMicStateListener {
    public final LayoutAnimationManager animationManager;

    @Override
    public final void onStart() {
        Iterator<LinkMicStateListener> it = this.animationManager.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator<LinkMicStateListener> it = this.animationManager.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }

    public CompositeListener2(LayoutAnimationManager animationManager) {
        this.animationManager = animationManager;
    }

    @Override
    public final void onTimeUpdate(long position, long duration) {
        // restore() on the manager runs first, once per time update, before any listener sees the
        // new position and duration.
        this.animationManager.restore();
        Iterator<LinkMicStateListener> it = this.animationManager.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTimeUpdate(position, duration);
        }
    }
}
