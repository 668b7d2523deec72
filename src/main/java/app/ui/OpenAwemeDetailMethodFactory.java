/*
 * Creates an OpenAwemeDetailMethod from the request context, attaches it to the request's target
 * and returns it to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.OpenAwemeDetailMethod;

public final class OpenAwemeDetailMethodFactory extends OpenAwemeDetailBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new OpenAwemeDetailMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
