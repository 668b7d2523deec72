/*
 * Story component rule that selects the general mask assem when AwemeFilter7 reports the item's
 * Aweme as general-masked; the CellContextState argument is not consulted at all.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.assem.tns.mask.general.TUCGeneralMaskAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class GeneralMaskPolicy implements StoryComponentRule {
   @Override
   public final boolean matches(VideoItemParams params, CellContextState state) {
      // params must be non-null; the Aweme it yields may be null and is handed to the filter as
      // is.
      Aweme aweme = params.getAweme();
      return AwemeFilter7.isGeneralMasked(aweme);
   }

   @Override
   public final AssemType<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
      return AssemTypes.of(TUCGeneralMaskAssem.class);
   }
}
