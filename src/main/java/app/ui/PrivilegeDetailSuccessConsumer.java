/*
 * Receives the parsed Data of a successful privilege-detail fetch and wraps it in a
 * PrivilegeDetailSuccessTask that shares this consumer's holder, key, repository and listener.
 * While the repository's isPaused flag is set, the task is appended to pendingTasks instead of
 * running, so no listener is called during a pause. Otherwise the task runs right away on the
 * calling thread.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.repository.PrivilegeRepository;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PrivilegeDetailSuccessConsumer<T> implements Consumer2 {
    public final ValueBox<PrivilegeDetailResult> holder;
    public final PrivilegeDetailAltKey key;
    public final PrivilegeDetailListener listener;
    public final PrivilegeRepository repository;

    public PrivilegeDetailSuccessConsumer(PrivilegeRepository privilegeRepository, ValueBox<PrivilegeDetailResult> valueBox, PrivilegeDetailAltKey privilegeDetailAltKey, PrivilegeDetailListener privilegeDetailListener) {
        this.repository = privilegeRepository;
        this.holder = valueBox;
        this.key = privilegeDetailAltKey;
        this.listener = privilegeDetailListener;
    }

    @Override
    public final void accept(Object obj) {
        String str = "PrivilegeRepository@f8b8.fetchPrivilegeDetail$2$2";
        TraceLogger.begin(str);
        PGCGetSubPrivilegeDetailResponse.Data data2 = (PGCGetSubPrivilegeDetailResponse.Data) obj;
        PrivilegeDetailSuccessTask privilegeDetailSuccessTask = new PrivilegeDetailSuccessTask(this.holder, this.key, data2, this.repository, this.listener);
        // isPaused is read once for each item, so a pause that starts after this check does not
        // stop a task already running.
        if (this.repository.isPaused) {
            this.repository.pendingTasks.add(privilegeDetailSuccessTask);
        } else {
            privilegeDetailSuccessTask.run();
        }
        TraceLogger.end(str);
    }
}
