/*
 * Answers a bridge request by building a CheckCalendarExistMethod on the request context and
 * attaching it to the request's target before returning it.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.incentive.CheckCalendarExistMethod;

public final class CheckCalendarExistMethodFactory extends CalendarEventExistBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new CheckCalendarExistMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
