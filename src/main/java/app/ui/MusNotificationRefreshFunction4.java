/*
 * Function0 that calls onRefresh on its receiver and returns Unit; since any Object is accepted, a
 * receiver of the wrong type fails only at invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.MusNotificationDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusNotificationRefreshFunction4 extends FunctionReferenceBase implements Function0 {
   public MusNotificationRefreshFunction4(Object activity) {
      super(0, activity, MusNotificationDetailActivity.class, "onRefresh", "onRefresh()V", 0);
   }

   @Override
   public  Object invoke() {
      ((MusNotificationDetailActivity)this.receiver).onRefresh();
      return Unit.INSTANCE;
   }
}
