/*
 * Handles createCalendarEvent by constructing a CreateCalendarEventMethod from the request context
 * and attaching it to the request's attach target before handing it back.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.incentive.CreateCalendarEventMethod;

public final class CreateCalendarEventMethodFactory extends CreateCalendarEventBaseMethod {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new CreateCalendarEventMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
