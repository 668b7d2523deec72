/*
 * Memory callbacks for MixShopVerticalAssem in which only onLowMemory acts, calling resume on the
 * assem's playback controller; configuration and trim-memory events are ignored.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class ContainerMemoryCallbacks implements ComponentCallbacks2 {
   public final MixShopVerticalAssem assem;

   public ContainerMemoryCallbacks(MixShopVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
   }

   @Override
   public final void onLowMemory() {
      PlaybackController3 controller = this.assem.playbackController;
      // The controller field is read when the callback fires, not at construction, and nothing
      // happens while it is unset.
      if (controller != null) {
         controller.resume();
      }
   }

   @Override
   public final void onTrimMemory(int level) {
   }
}
