/*
 * Looks up the audit service from ServiceManager once and caches it in a volatile static field.
 * When the lookup yields null, the empty stub is cached instead, so later calls reuse the stub
 * without looking again.
 */
package app.ui;

import com.bytedance.pumbaa.audit.api.OpenAuditService;
import com.bytedance.pumbaa.audit.api.OpenAuditServiceEmptyStub;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AuditServiceHolder {
    public static volatile OpenAuditService cachedService;
    public static final AuditServiceHolder instance = new AuditServiceHolder();
    public static final OpenAuditServiceEmptyStub emptyStub = new OpenAuditServiceEmptyStub();

    public final OpenAuditService getAuditService() {
        if (cachedService != null) {
            return cachedService;
        }
        // The second check inside the lock stops concurrent first callers from each querying
        // ServiceManager; volatile makes the cached value visible to the unlocked fast path above.
        synchronized (this) {
            if (cachedService != null) {
                return cachedService;
            }
            OpenAuditService service = ServiceManager.get().getService(OpenAuditService.class);
            cachedService = service == null ? emptyStub : service;
        }
        return cachedService;
    }
}
