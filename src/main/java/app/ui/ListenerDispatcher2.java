/*
 * Keeps dismiss listeners in an ArrayList and notifies them in registration order on dismiss;
 * duplicates are kept, so a listener added twice fires twice.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

// Dispatcher for multiple dismiss listeners
public final class ListenerDispatcher2 implements ChatNoticeView {
    public final List<ChangeListener3> listeners = new ArrayList<>();

    @Override
    public void addDismissListener(ChangeListener3 listener) {
        listeners.add(listener);
    }

    @Override
    public void removeDismissListener(ChangeListener3 listener) {
        listeners.remove(listener);
    }

    @Override
    public void dismiss() {
        // Adding or removing listeners from inside onChanged during this loop can throw
        // ConcurrentModificationException.
        for (ChangeListener3 listener : listeners) {
            listener.onChanged();
        }
    }
}
