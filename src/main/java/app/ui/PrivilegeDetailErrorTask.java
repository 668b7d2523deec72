/*
 * Publishes a failed privilege-detail fetch. It converts the Throwable into an error result,
 * caches it in the repository under the request key and stores it in the shared holder. It then
 * notifies the listener that started the fetch first, followed by every listener waiting on the
 * same key. The waiting list is then emptied so each waiter hears about this result once.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.repository.PrivilegeRepository;

import java.util.List;

public final class PrivilegeDetailErrorTask implements Runnable {
    public final ValueBox<PrivilegeDetailResult> holder;
    public final PrivilegeDetailAltKey key;
    public final PrivilegeDetailListener listener;
    public final PrivilegeRepository repository;
    public final Throwable throwable;

    public PrivilegeDetailErrorTask(ValueBox<PrivilegeDetailResult> valueBox, PrivilegeDetailAltKey privilegeDetailAltKey, Throwable th, PrivilegeRepository privilegeRepository, PrivilegeDetailListener privilegeDetailListener) {
        this.holder = valueBox;
        this.key = privilegeDetailAltKey;
        this.throwable = th;
        this.repository = privilegeRepository;
        this.listener = privilegeDetailListener;
    }

    public final void publishError() {
        // The error code is derived from the same Throwable through ErrorUtilsKt.getErrorCode, and
        // both are kept in the result.
        PrivilegeDetailErrorResult result = new PrivilegeDetailErrorResult(ErrorUtilsKt.getErrorCode(this.throwable), this.throwable);
        // Caching comes before any notification, so a listener that reads resultCache from inside
        // onError already finds this error.
        this.repository.resultCache.put(this.key, result);
        this.holder.element = result;
        Object privilegeDetailResult = this.holder.element;
        if (privilegeDetailResult instanceof PrivilegeDetailErrorResult) {
            PrivilegeDetailErrorResult privilegeDetailErrorResult = (PrivilegeDetailErrorResult) privilegeDetailResult;
            this.listener.onError(privilegeDetailErrorResult);
            List<PrivilegeDetailListener> list = this.repository.listeners.get(this.key);
            if (list != null) {
                for (PrivilegeDetailListener onError : list) {
                    onError.onError(privilegeDetailErrorResult);
                }
            }
            List<PrivilegeDetailListener> list2 = this.repository.listeners.get(this.key);
            if (list2 != null) {
                // The list is cleared in place, not removed from the map, so the key keeps an
                // entry holding an empty list.
                list2.clear();
            }
        }
    }

    @Override
    public final void run() {
        String str = "PrivilegeRepository@f8b8.fetchPrivilegeDetail$2$3$pausedRunnable$1";
        TraceLogger.begin(str);
        try {
            publishError();
        } catch (Throwable th) {
            // Throwables from publishError that ExceptionFilter.isHandled accepts end here; all
            // others propagate to whoever called run.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
