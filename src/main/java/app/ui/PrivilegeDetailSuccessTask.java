/*
 * Publishes a successful privilege-detail fetch in a fixed order. It wraps the Data in a success
 * result, stores it in resultCache under the key and puts it in the shared holder. It then calls
 * the requesting listener, calls every listener queued under the same key, and empties that queue.
 * run adds trace markers around this sequence and filters any throwable it raises.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.repository.PrivilegeRepository;

import java.util.List;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PrivilegeDetailSuccessTask implements Runnable {
    public final ValueBox<PrivilegeDetailResult> holder;
    public final PrivilegeDetailAltKey key;
    public final PrivilegeDetailListener listener;
    public final PrivilegeRepository repository;
    public final PGCGetSubPrivilegeDetailResponse.Data data;

    public PrivilegeDetailSuccessTask(ValueBox<PrivilegeDetailResult> valueBox, PrivilegeDetailAltKey privilegeDetailAltKey, PGCGetSubPrivilegeDetailResponse.Data data2, PrivilegeRepository privilegeRepository, PrivilegeDetailListener privilegeDetailListener) {
        this.holder = valueBox;
        this.key = privilegeDetailAltKey;
        this.data = data2;
        this.repository = privilegeRepository;
        this.listener = privilegeDetailListener;
    }

    public final void publishSuccess() {
        PrivilegeDetailSuccessResult result = new PrivilegeDetailSuccessResult(this.data);
        this.repository.resultCache.put(this.key, result);
        this.holder.element = result;
        Object privilegeDetailResult = this.holder.element;
        // The holder value is read back and type-checked before the cast, so notification happens
        // only while it holds a success result.
        if (privilegeDetailResult instanceof PrivilegeDetailSuccessResult) {
            PrivilegeDetailSuccessResult privilegeDetailSuccessResult = (PrivilegeDetailSuccessResult) privilegeDetailResult;
            // The same false flag goes to the requesting listener and to each waiter.
            this.listener.onSuccess(privilegeDetailSuccessResult, false);
            List<PrivilegeDetailListener> list = this.repository.listeners.get(this.key);
            if (list != null) {
                // Waiters are called in list order after the requesting listener; a listener that
                // is both the requester and a waiter is called twice.
                for (PrivilegeDetailListener onSuccess : list) {
                    onSuccess.onSuccess(privilegeDetailSuccessResult, false);
                }
            }
            List<PrivilegeDetailListener> list2 = this.repository.listeners.get(this.key);
            if (list2 != null) {
                list2.clear();
            }
        }
    }

    @Override
    public final void run() {
        String str = "PrivilegeRepository@f8b8.fetchPrivilegeDetail$2$2$pausedRunnable$1";
        TraceLogger.begin(str);
        try {
            publishSuccess();
        } catch (Throwable th) {
            // Throwables accepted by ExceptionFilter.isHandled end here; others propagate to the
            // caller of run.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
