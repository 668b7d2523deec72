/*
 * Receives the failure of a privilege-detail fetch and wraps the Throwable in a
 * PrivilegeDetailErrorTask. If the repository is paused, the task is queued on pendingTasks;
 * otherwise it runs at once on the calling thread. Either way the task uses the holder, key,
 * repository and listener captured here.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.repository.PrivilegeRepository;

public final class PrivilegeDetailErrorConsumer<T> implements Consumer2 {
    public final ValueBox<PrivilegeDetailResult> holder;
    public final PrivilegeDetailAltKey key;
    public final PrivilegeDetailListener listener;
    public final PrivilegeRepository repository;

    public PrivilegeDetailErrorConsumer(PrivilegeRepository privilegeRepository, ValueBox<PrivilegeDetailResult> valueBox, PrivilegeDetailAltKey privilegeDetailAltKey, PrivilegeDetailListener privilegeDetailListener) {
        this.repository = privilegeRepository;
        this.holder = valueBox;
        this.key = privilegeDetailAltKey;
        this.listener = privilegeDetailListener;
    }

    @Override
    public final void accept(Object obj) {
        String str = "PrivilegeRepository@f8b8.fetchPrivilegeDetail$2$3";
        TraceLogger.begin(str);
        // The incoming object is cast to Throwable without a check, so this consumer must only
        // receive error values.
        Throwable th2 = (Throwable) obj;
        PrivilegeDetailErrorTask privilegeDetailErrorTask = new PrivilegeDetailErrorTask(this.holder, this.key, th2, this.repository, this.listener);
        if (this.repository.isPaused) {
            this.repository.pendingTasks.add(privilegeDetailErrorTask);
        } else {
            privilegeDetailErrorTask.run();
        }
        TraceLogger.end(str);
    }
}
