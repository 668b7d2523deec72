/*
 * Creates a HasFeedbackMethod on the request context, attaches it to the request's attach target
 * and returns it as the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.HasFeedbackMethod;

public final class HasFeedbackMethodFactory extends HasFeedbackBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new HasFeedbackMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
