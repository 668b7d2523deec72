/*
 * Kinds 0 and 1 add a new PageSetupActions handler to a ParamBuilder, using the same kind number
 * as this callback. Kind 2 and unknown kinds do nothing. All kinds return null.
 */
package app.callbacks;

import app.ui.ParamBuilder;

import com.ss.android.ugc.aweme.app.PushCameraBlurActivity;
import com.ss.android.ugc.aweme.live.LiveDummyActivity;

import kotlin.jvm.functions.Function1;

public class PageRegistrationCallbacks implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public PageRegistrationCallbacks(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      String pageId;
      PageSetupActions actions;
      ParamBuilder builder;
      switch(this.kind) {
      case 0:
         builder = (ParamBuilder)arg;
         pageId = PushCameraBlurActivity._pnsPageId;
         // Each call builds its own handler object, so repeated calls never share one instance.
         actions = new PageSetupActions(0);
         builder.addHandler(actions);
         return null;
      case 1:
         builder = (ParamBuilder)arg;
         pageId = LiveDummyActivity._pnsPageId;
         actions = new PageSetupActions(1);
         builder.addHandler(actions);
         return null;
      case 2:
         return null;
      default:
         return null;
      }
   }
}
