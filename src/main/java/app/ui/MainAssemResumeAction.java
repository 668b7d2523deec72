/*
 * Runs the main activity's resume handler once for a pending resume, when the activity is alive
 * and no popup is showing.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.MainActivityBusinessAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainAssemResumeAction extends BaseLambda implements Function0 {
   public final MainActivityBusinessAssem assem;

   public MainAssemResumeAction(MainActivityBusinessAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final Object invoke() {
      MainActivityBusinessAssem assem = this.assem;
      HostActivity activity = AssemActivityFinder.findActivity(assem);
      // If any check fails the flag stays set, so a later call can still run the handler; clearing
      // it after handling stops a repeat.
      if (activity != null && !activity.isDestroyed() && assem.pendingResumeAction
            && !PopupStateHelper.get(activity).hasShowingPopup()) {
         MainActivityComponents.INSTANCE.getResumeHandler().handle(activity);
         assem.pendingResumeAction = false;
      }
      return Unit.INSTANCE;
   }
}
