/*
 * Keeps the MS adaption service's current aweme in step with changes; a null aweme leaves the
 * previous value in place.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.homepage.msadapt.MSAdaptionService;

public final class MSAdaptionAwemeUpdater implements AwemeChangeListener2 {
   public final MSAdaptionService service;

   public MSAdaptionAwemeUpdater(MSAdaptionService service) {
      this.service = service;
   }

   @Override
   public void onAwemeChanged(Aweme aweme) {
      if (aweme != null) {
         this.service.currentAweme = aweme;
      }

   }
}
