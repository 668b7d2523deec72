/*
 * Creates the view for a profile card section from the sheet's view cache. A clickable section
 * first tries the pooled views listed under its layout id. When that pool has no view, or the
 * section is not clickable, a new view is inflated against the overlay or the main container. The
 * chosen view is stored on the section before bindView runs, and with no cache nothing is created
 * and null is returned.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProfileViewFactory2 implements ToolViewFactory {
   public final LiveProfileSheet sheet;

   public ProfileViewFactory2(LiveProfileSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final View createView(ProfileCardSection<?> section) {
      // With no cache the section keeps its current view, bindView is not called, and null is
      // returned.
      ViewCache cache = this.sheet.viewCache;
      View view = null;
      if (cache != null) {
         resolved: {
            // reusable sections may take a pooled view for their layout
            if (section instanceof SectionClickListener) {
               int layoutResId = section.getLayoutResId();
               Map<Integer, List<View>> viewPool = ViewCache.viewPool;
               Integer integer = layoutResId;
               List views = (List) ((LinkedHashMap) viewPool).get(integer);
               if (views != null) {
                  // Takes the first pooled view for this layout; if the pool is missing or its
                  // first view is null, the code falls through to inflation.
                  view = (View) ListUtils8.first(views);
                  if (view != null) {
                     break resolved;
                  }
               }
            }

            // Overlay sections inflate against the overlay container and all others against the
            // main container, each without being attached.
            if (section.isOverlayMode()) {
               view = ViewUtils2.inflate(cache.overlayContainer, section.getLayoutResId(), null, false);
            } else {
               view = ViewUtils2.inflate(cache.mainContainer, section.getLayoutResId(), null, false);
            }
         }

         // The view is set before bindView so the section can read it during binding.
         section.view = view;
         section.bindView();
      }

      return view;
   }
}
