/*
 * Gets the activity-scoped DetailLoadStateManager from ViewModelProviders, so repeated calls
 * return one instance per activity; the factory is used only to create the first one.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.detail.ui.DetailLoadStateManager;

public final class DetailLoadStateFactory {
   public static DetailLoadStateManager getLoadStateManager(HostActivity activity) {
      return ViewModelProviders.of(activity, new ViewModelFactory(1)).get(DetailLoadStateManager.class);
   }
}
