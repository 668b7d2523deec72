/*
 * Handles the popTuringVerifyView bridge call by building a BdturingMethod from the request
 * context and attaching it to the request's target.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.BdturingMethod;

public final class BdturingMethodFactory extends PopTuringVerifyViewBaseMethod {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new BdturingMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
