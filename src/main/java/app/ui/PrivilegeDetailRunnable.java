/*
 * Applies a successful privilege detail result. It wraps the data in a PrivilegeDetailHolder,
 * caches it in detailStates under the key and writes it to the shared state reference. It then
 * notifies the requesting listener and every listener pending on the same key, and empties the
 * pending list afterward. run wraps deliver in a trace section and passes errors through
 * ExceptionFilter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository;

import java.util.List;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailRunnable implements Runnable {
    public final ObjectRef<PrivilegeDetailState> stateRef;
    public final PrivilegeDetailKey key;
    public final GetSubPrivilegeDetailResponse.Data data;
    public final PrivilegeRepository repository;
    public final PrivilegeStateListener listener;

    public PrivilegeDetailRunnable(ObjectRef<PrivilegeDetailState> objectRef, PrivilegeDetailKey privilegeDetailKey, GetSubPrivilegeDetailResponse.Data data, PrivilegeRepository privilegeRepository, PrivilegeStateListener privilegeStateListener) {
        this.stateRef = objectRef;
        this.key = privilegeDetailKey;
        this.data = data;
        this.repository = privilegeRepository;
        this.listener = privilegeStateListener;
    }

    public final void deliver() {
        PrivilegeDetailHolder holder = new PrivilegeDetailHolder(this.data);
        this.repository.detailStates.put(this.key, holder);
        this.stateRef.element = holder;
        // The reference is read back instead of using holder directly, and the instanceof check
        // decides whether any listener is called.
        Object element = this.stateRef.element;
        if (element instanceof PrivilegeDetailHolder) {
            PrivilegeDetailHolder current = (PrivilegeDetailHolder) element;
            // fromCache is passed as false for this freshly delivered state.
            this.listener.onStateChanged(current, false);
            // pendingListeners maps a key to other listeners waiting on the same detail, and a
            // null list means none are waiting.
            List<PrivilegeStateListener> listeners = this.repository.pendingListeners.get(this.key);
            if (listeners != null) {
                // If one callback throws, the remaining pending listeners are skipped and the list
                // is not cleared. run then swallows or rethrows that error according to
                // ExceptionFilter.
                for (PrivilegeStateListener pending : listeners) {
                    pending.onStateChanged(current, false);
                }
            }
            // Clearing empties the list in place and keeps the key, so a later get returns an
            // empty list rather than null.
            List<PrivilegeStateListener> remaining = this.repository.pendingListeners.get(this.key);
            if (remaining != null) {
                remaining.clear();
            }
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$2$pausedRunnable$1");
        try {
            deliver();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceSection.end("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$2$pausedRunnable$1");
    }
}
