/*
 * Applies a failed privilege detail fetch. It builds an ErrorStateAlt from the parsed error
 * together with the original Throwable, caches it in detailStates under the key and stores it in
 * the shared state reference. It then calls onFailure on the requesting listener and on each
 * pending listener for that key, and clears the pending list. It follows the same steps as
 * PrivilegeDetailRunnable but ends in the failure callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository;

import java.util.List;

public final class PrivilegeErrorRunnable implements Runnable {
    public final ObjectRef<PrivilegeDetailState> stateRef;
    public final PrivilegeDetailKey key;
    public final Throwable error;
    public final PrivilegeRepository repository;
    public final PrivilegeStateListener listener;

    public PrivilegeErrorRunnable(ObjectRef<PrivilegeDetailState> objectRef, PrivilegeDetailKey privilegeDetailKey, Throwable th, PrivilegeRepository privilegeRepository, PrivilegeStateListener privilegeStateListener) {
        this.stateRef = objectRef;
        this.key = privilegeDetailKey;
        this.error = th;
        this.repository = privilegeRepository;
        this.listener = privilegeStateListener;
    }

    public final void deliver() {
        // ErrorParser.parse derives the first field from the Throwable, and the same Throwable is
        // kept alongside it.
        ErrorStateAlt errorState = new ErrorStateAlt(ErrorParser.parse(this.error), this.error);
        this.repository.detailStates.put(this.key, errorState);
        this.stateRef.element = errorState;
        Object element = this.stateRef.element;
        if (element instanceof ErrorStateAlt) {
            ErrorStateAlt current = (ErrorStateAlt) element;
            this.listener.onFailure(current);
            List<PrivilegeStateListener> listeners = this.repository.pendingListeners.get(this.key);
            if (listeners != null) {
                // If onFailure throws for one listener, the later pending listeners are skipped
                // and the list stays uncleared.
                for (PrivilegeStateListener pending : listeners) {
                    pending.onFailure(current);
                }
            }
            // The list is emptied in place, so the key remains mapped to an empty list.
            List<PrivilegeStateListener> remaining = this.repository.pendingListeners.get(this.key);
            if (remaining != null) {
                remaining.clear();
            }
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$3$pausedRunnable$1");
        try {
            deliver();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceSection.end("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$3$pausedRunnable$1");
    }
}
