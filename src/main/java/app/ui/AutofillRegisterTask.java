/*
 * When run, it registers the ad autofill event service inside a TraceLogger section.
 * registerAutofill uses the service that ServiceRegistry2 returns if there is one. Otherwise it
 * falls back to one shared AdAutofillRegisterEventService, which it creates the first time it is
 * needed. INSTANCE holds no state, so each run simply calls register again.
 */
package app.ui;

import com.ss.android.ugc.aweme.autofill.IAdAutofillRegisterEventService;
import com.ss.android.ugc.aweme.commercialize.landpage.AdAutofillRegisterEventService;

public final class AutofillRegisterTask implements Runnable {

    public static final AutofillRegisterTask INSTANCE = new AutofillRegisterTask();

    public static void registerAutofill() {
        // A null result from the lookup sends control to the shared fallback below.
        Object object = ServiceRegistry2.getService(IAdAutofillRegisterEventService.class, false);
        IAdAutofillRegisterEventService service;
        if (object != null) {
            service = (IAdAutofillRegisterEventService)object;
        } else {
            // The unlocked check skips the lock once the fallback exists. The check repeated under
            // the lock on the interface class stops two threads from both creating one.
            if (ServiceRegistry2.adAutofillRegisterEventService == null) {
                synchronized (IAdAutofillRegisterEventService.class) {
                    if (ServiceRegistry2.adAutofillRegisterEventService == null) {
                        ServiceRegistry2.adAutofillRegisterEventService = new AdAutofillRegisterEventService();
                    }
                }
            }
            service = ServiceRegistry2.adAutofillRegisterEventService;
        }
        service.register();
    }

    @Override
    public final void run() {
    	TraceLogger.begin("IABModuleImpl@e378.onViewHolderSelected$1");
			try {
                registerAutofill();
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("IABModuleImpl@e378.onViewHolderSelected$1");
    }
}
