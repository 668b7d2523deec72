/*
 * Serves the broadcast bridge call with a BroadcastMethod built from the request context and
 * attached to the request's attach target.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.BroadcastMethod;

public final class BroadcastMethodFactory extends BroadcastBaseMethod {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new BroadcastMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
