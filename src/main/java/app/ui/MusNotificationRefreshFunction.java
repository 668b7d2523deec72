/*
 * Zero-argument function bound to a MusNotificationDetailActivity; invoke calls the activity's
 * onRefresh and returns Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.MusNotificationDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusNotificationRefreshFunction extends FunctionReferenceBase implements Function0 {
   public MusNotificationRefreshFunction(MusNotificationDetailActivity activity) {
      super(0, activity, MusNotificationDetailActivity.class, "onRefresh", "onRefresh()V", 0);
   }

   @Override
   public  Object invoke() {
      ((MusNotificationDetailActivity)this.receiver).onRefresh();
      return Unit.INSTANCE;
   }
}
