/*
 * Reacts to background-switch events for a compliance activity assembly. On the first switch to
 * background, it turns off playback on the assembly's video monitor, if one exists, and marks the
 * assembly's deferredShown flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.banappeal.ComplianceBusinessActivityAssem;

public final class BanAppealCreateConsumer<T> implements Consumer2 {
   public final ComplianceBusinessActivityAssem assembly;

   public BanAppealCreateConsumer(ComplianceBusinessActivityAssem assembly) {
      this.assembly = assembly;
   }

   @Override
   public final void accept(Object event) {
         TraceMarker.beginSection("ComplianceBusinessActivityAssem@bd02.onCreate$4");
         // A null event or a switch to foreground is skipped. Once deferredShown is true, later
         // background events are skipped as well.
         if ((BackgroundSwitchEvent)event != null && ((BackgroundSwitchEvent)event).background && !this.assembly.deferredShown) {
            VideoPlayComplianceMonitor monitor = this.assembly.videoPlayMonitor;
            if (monitor != null) {
               monitor.setPlayEnabled(false);
            }

            this.assembly.deferredShown = true;
         }
         TraceMarker.endSection("ComplianceBusinessActivityAssem@bd02.onCreate$4");
   }
}
