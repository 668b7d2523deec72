/*
 * Runnable that initializes the device consent service held in a compliance assembly's
 * consentServiceLazy, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService;
import com.ss.android.ugc.aweme.compliance.business.banappeal.ComplianceBusinessActivityAssem;

public final class ConsentServiceInitRunnable implements Runnable {
   public final ComplianceBusinessActivityAssem assembly;

   public ConsentServiceInitRunnable(ComplianceBusinessActivityAssem assembly) {
      this.assembly = assembly;
   }

   @Override
   public final void run() {
            TraceMarker.beginSection("ComplianceBusinessActivityAssem@bd02.onResume$2");
            // Fetching the service and calling init both sit inside the try, so failures from
            // either go through the filter. Throwables that ExceptionFilter.isIgnorable accepts
            // are swallowed; any other is rethrown.
            try{
               ((IPNSDeviceConsentService)this.assembly.consentServiceLazy.getValue()).init();
            } catch (Throwable e) {
               if (!ExceptionFilter.isIgnorable(e)) {
                  throw e;
               }
            }
            TraceMarker.endSection("ComplianceBusinessActivityAssem@bd02.onResume$2");
   }
}
