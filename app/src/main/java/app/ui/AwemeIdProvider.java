/*
 * Zero-argument Kotlin function that reads the assem's current state and returns the aid of its
 * Aweme, or null when the state is not VideoItemParams or carries no Aweme.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwemeIdProvider extends Lambda implements Function0 {
   public final ReusedUIAssem<? extends LifecycleReceiver> assem;

   @Override
   public final Object invoke() {
      Object state = this.assem.getStateValue();
      boolean isParams = state instanceof VideoItemParams;
      String aid = null;
      // A state of any other type is treated like no state, so the cast below never fails and the
      // result stays null.
      if (!isParams) {
         state = null;
      }

      VideoItemParams params = (VideoItemParams)state;
      if (params != null) {
         Aweme aweme = params.getAweme();
         if (aweme != null) {
            aid = aweme.getAid();
         }
      }

      return aid;
   }

   public AwemeIdProvider(ReusedUIAssem<? extends LifecycleReceiver> assem) {
      super(0);
      this.assem = assem;
   }
}
