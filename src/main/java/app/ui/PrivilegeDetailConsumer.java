/*
 * Receives a decoded privilege detail result and wraps it in a PrivilegeDetailRunnable, which
 * caches the state in the repository and notifies listeners. The runnable runs at once unless the
 * repository is paused. While paused, it is appended to the repository's pausedRunnables list
 * instead. PrivilegeErrorConsumer does the same work for failures.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailConsumer<T> implements Consumer2 {
    public final PrivilegeRepository repository;
    public final ObjectRef<PrivilegeDetailState> stateRef;
    public final PrivilegeDetailKey key;
    public final PrivilegeStateListener listener;

    public PrivilegeDetailConsumer(PrivilegeRepository privilegeRepository, ObjectRef<PrivilegeDetailState> objectRef, PrivilegeDetailKey privilegeDetailKey, PrivilegeStateListener privilegeStateListener) {
        this.repository = privilegeRepository;
        this.stateRef = objectRef;
        this.key = privilegeDetailKey;
        this.listener = privilegeStateListener;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$2");
        // The input must be a GetSubPrivilegeDetailResponse.Data, which is what
        // PrivilegeDetailMapper returns, and any other type throws ClassCastException before the
        // trace section ends.
        GetSubPrivilegeDetailResponse.Data data = (GetSubPrivilegeDetailResponse.Data) obj;
        PrivilegeRepository privilegeRepository = this.repository;
        PrivilegeDetailRunnable runnable = new PrivilegeDetailRunnable(this.stateRef, this.key, data, privilegeRepository, this.listener);
        // While the repository is paused the result is queued instead of delivered
        if (!privilegeRepository.paused) {
            runnable.run();
        } else {
            // A queued runnable is not run here, so whatever drains pausedRunnables has to run it
            // later for listeners to hear the result.
            privilegeRepository.pausedRunnables.add(runnable);
        }
        TraceSection.end("PrivilegeRepository@261f.fetchPrivilegeDetail$disposable$2");
    }
}
