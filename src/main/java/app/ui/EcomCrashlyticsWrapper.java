/*
 * Forwards crash-reporting log calls to an ILogDependencyService implementation. Each forwarded
 * call first resolves that service. When EcomSaasSwitchGate is on, it creates one through
 * LogDependencyService and reports a monitor record about the lookup; otherwise it fetches one
 * from the ServiceLocator9 registry. Both paths call ensureInit first, and no instance is kept in
 * a field, so every forwarded call repeats the lookup. The methods differ only in which service
 * method they call and with what level or tag.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.api.ICrashlyticsWrapperService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

public final class EcomCrashlyticsWrapper implements ICrashlyticsWrapperService {
    /**
     * Passes level, tag and message through unchanged.
     */
    @Override
    public final void logWithLevel(int i, String str, String str2) {
        // Declared as the wider IECommerceHostService so that both lookup results fit; it is cast
        // back to ILogDependencyService before use.
        IECommerceHostService iLogDependencyService;
        if (EcomSaasSwitchGate.isEnabled()) {
            // ensureInit runs ahead of either lookup, so the locator is initialised whichever path
            // is taken.
            ServiceLocator9.INSTANCE.ensureInit();
            // Read just before creation and handed to reportMonitor, together with the interface
            // name, the created class name or null, and whether creation returned an instance.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean hasService = iLogDependencyService != null;
            EcomSaasReporter.reportMonitor(elapsedRealtime, 1, ILogDependencyService.class.getName(), iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, hasService);
        } else {
            ServiceLocator9.INSTANCE.ensureInit();
            // Registry path: no monitor record is reported, so lookups made here never reach
            // reportMonitor.
            iLogDependencyService = ServiceLocator9.services.getService(ILogDependencyService.class);
        }
        ((ILogDependencyService) iLogDependencyService).crashlyticsWrapperLog(i, str, str2);
    }

    @Override
    public final void logExceptionWithTag(String str, Exception exc) {
        // A null exception is dropped without any lookup; the tag argument is not forwarded in
        // either case.
        if (exc != null) {
            IECommerceHostService iLogDependencyService;
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.INSTANCE.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                boolean hasService = iLogDependencyService != null;
                EcomSaasReporter.reportMonitor(elapsedRealtime, 1, ILogDependencyService.class.getName(), iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, hasService);
            } else {
                ServiceLocator9.INSTANCE.ensureInit();
                iLogDependencyService = ServiceLocator9.services.getService(ILogDependencyService.class);
            }
            ((ILogDependencyService) iLogDependencyService).crashlyticsWrapperCatchException(exc);
        }
    }

    /**
     * Same lookup and forwarding as logExceptionWithTag, but without its null check, so a null
     * exception is passed on to the service.
     */
    @Override
    public final void logCaughtException(Exception exc) {
        IECommerceHostService iLogDependencyService;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean hasService = iLogDependencyService != null;
            EcomSaasReporter.reportMonitor(elapsedRealtime, 1, ILogDependencyService.class.getName(), iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, hasService);
        } else {
            ServiceLocator9.INSTANCE.ensureInit();
            iLogDependencyService = ServiceLocator9.services.getService(ILogDependencyService.class);
        }
        ((ILogDependencyService) iLogDependencyService).crashlyticsWrapperCatchException(exc);
    }

    /**
     * Forwards at a fixed level 3 with a null tag; the two-argument overload below uses the same
     * level with the caller's tag.
     */
    @Override
    public final void log(String str) {
        IECommerceHostService iLogDependencyService;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean hasService = iLogDependencyService != null;
            EcomSaasReporter.reportMonitor(elapsedRealtime, 1, ILogDependencyService.class.getName(), iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, hasService);
        } else {
            ServiceLocator9.INSTANCE.ensureInit();
            iLogDependencyService = ServiceLocator9.services.getService(ILogDependencyService.class);
        }
        ((ILogDependencyService) iLogDependencyService).crashlyticsWrapperLog(3, null, str);
    }

    @Override
    public final void log(String str, String str2) {
        IECommerceHostService iLogDependencyService;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean hasService = iLogDependencyService != null;
            EcomSaasReporter.reportMonitor(elapsedRealtime, 1, ILogDependencyService.class.getName(), iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, hasService);
        } else {
            ServiceLocator9.INSTANCE.ensureInit();
            iLogDependencyService = ServiceLocator9.services.getService(ILogDependencyService.class);
        }
        ((ILogDependencyService) iLogDependencyService).crashlyticsWrapperLog(3, str, str2);
    }

    /**
     * The only method taking a Throwable rather than an Exception; it goes to
     * crashlyticsWrapperLogException instead of the catch-exception method.
     */
    @Override
    public final void logException(Throwable th) {
        IECommerceHostService iLogDependencyService;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean hasService = iLogDependencyService != null;
            EcomSaasReporter.reportMonitor(elapsedRealtime, 1, ILogDependencyService.class.getName(), iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, hasService);
        } else {
            ServiceLocator9.INSTANCE.ensureInit();
            iLogDependencyService = ServiceLocator9.services.getService(ILogDependencyService.class);
        }
        ((ILogDependencyService) iLogDependencyService).crashlyticsWrapperLogException(th);
    }
}
