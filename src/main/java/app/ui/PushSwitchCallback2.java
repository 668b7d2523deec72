/*
 * Callback handed to the batch push-switch update in MrOnResumeContinuation. Its argument is
 * ignored, and the captured flag alone decides the outcome. If push was enabled it shows the
 * turn-on guide; otherwise it shows an error when an error utility is available.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushSwitchCallback2 extends LambdaBase implements Function1 {
   public final boolean pushEnabled;
   public final MRGuideOpenPushPermissionHandler handler;
   public final Context context;

   public PushSwitchCallback2(boolean pushEnabled, MRGuideOpenPushPermissionHandler handler, Context context) {
      super(1);
      this.pushEnabled = pushEnabled;
      this.handler = handler;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value) {
      if (this.pushEnabled) {
         MRGuideOpenPushPermissionHandler.showTurnOnGuide(this.context);
      } else {
         // A null provider result skips the error display instead of failing.
         IIMErrorUtils errorUtils = IMErrorUtilsProvider.get();
         if (errorUtils != null) {
            errorUtils.showError(this.context);
         }
      }

      Unit unit = Unit.INSTANCE;
      return unit;
   }
}
