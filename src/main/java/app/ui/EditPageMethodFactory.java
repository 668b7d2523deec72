/*
 * Builds an EditPageMethod from the request context, attaches it to the request's target and
 * returns it as the call's callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.web.jsbridge.EditPageMethod;

public final class EditPageMethodFactory extends OpenVideoEditBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new EditPageMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
