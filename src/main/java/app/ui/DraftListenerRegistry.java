/*
 * Keeps one static list of draft listeners, shared by every instance and read directly by the
 * deleted and updated notifiers.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

import java.util.ArrayList;
import java.util.List;

public final class DraftListenerRegistry implements DraftListenerRegistry2 {
    public static final DraftListenerRegistry INSTANCE = new DraftListenerRegistry();
    public static final List<IDraftListener> listeners = new ArrayList<>();

    @Override // app.ui.DraftListenerRegistry2
    public final void registerListener(IDraftListener iDraftListener) {
        List<IDraftListener> list = listeners;
        // Duplicates, judged by equals, are ignored, so a listener is added at most once.
        if (!list.contains(iDraftListener)) {
            list.add(iDraftListener);
        }
    }

    @Override // app.ui.DraftListenerRegistry2
    public final void unregisterListener(IDraftListener iDraftListener) {
        // Removing a listener that is not in the list does nothing.
        listeners.remove(iDraftListener);
    }
}
