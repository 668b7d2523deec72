/*
 * Receives the error from a privilege detail fetch and wraps it in a PrivilegeErrorRunnable. The
 * runnable runs at once unless the repository is paused, in which case it is appended to
 * pausedRunnables to run later. The trace section closes only after that run or enqueue, so it
 * covers failure handling done inline.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository;

public final class PrivilegeErrorConsumer<T> implements Consumer2 {
    public final PrivilegeRepository repository;
    public final ObjectRef<PrivilegeDetailState> stateRef;
    public final PrivilegeDetailKey key;
    public final PrivilegeStateListener listener;

    public PrivilegeErrorConsumer(PrivilegeRepository privilegeRepository, ObjectRef<PrivilegeDetailState> objectRef, PrivilegeDetailKey privilegeDetailKey, PrivilegeStateListener privilegeStateListener) {
        this.repository = privilegeRepository;
        this.stateRef = objectRef;
        this.key = privilegeDetailKey;
        this.listener = privilegeStateListener;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$3");
        // The input must be a Throwable, and anything else throws ClassCastException before the
        // trace section is ended.
        Throwable error = (Throwable) obj;
        PrivilegeRepository privilegeRepository = this.repository;
        PrivilegeErrorRunnable runnable = new PrivilegeErrorRunnable(this.stateRef, this.key, error, privilegeRepository, this.listener);
        // While the repository is paused the error is queued instead of delivered
        if (!privilegeRepository.paused) {
            runnable.run();
        } else {
            privilegeRepository.pausedRunnables.add(runnable);
        }
        TraceSection.end("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$3");
    }
}
