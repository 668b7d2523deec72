/*
 * Copies a location fix (latitude, longitude, availability) into the POI list view model, then
 * reruns the last search keyword with the flag set to true. The work is wrapped in trace begin and
 * end markers. Exceptions the filter marks as ignorable are swallowed, and others are rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimPoiListAssem;
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel;

public final class PoiClaimLocationRunnable implements Runnable {
   public final PoiClaimPoiListAssem assem;
   public final double latitude;
   public final double longitude;
   public final boolean isAvailable;

   public PoiClaimLocationRunnable(PoiClaimPoiListAssem assem, double latitude, double longitude, boolean isAvailable) {
      this.assem = assem;
      this.latitude = latitude;
      this.longitude = longitude;
      this.isAvailable = isAvailable;
   }

   @Override
   public final void run() {
      TraceLogger.begin("PoiClaimPoiListAssem@be06.refreshPage$1$handleLocation$1");

      try {
         PoiClaimPoiListViewModel viewModel = this.assem.getViewModel();
         double latitude = this.latitude;
         double longitude = this.longitude;
         boolean isAvailable = this.isAvailable;
         // These are written before the search call, so that call runs after the new values are in
         // place.
         viewModel.latitude = latitude;
         viewModel.longitude = longitude;
         viewModel.locationAvailable = isAvailable;
         PoiClaimPoiListAssem assem = this.assem;
         assem.searchPoi(assem.lastSearchKeyword, true);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            // A rethrown error skips the trace end call below.
            throw e;
         }
      }

      TraceLogger.end("PoiClaimPoiListAssem@be06.refreshPage$1$handleLocation$1");
   }
}
