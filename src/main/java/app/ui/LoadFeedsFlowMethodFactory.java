/*
 * Builds a LoadFeedsFlowMethod from the request context, attaches it to the request's target and
 * returns it as the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.LoadFeedsFlowMethod;

public final class LoadFeedsFlowMethodFactory extends LoadFeedsFlowBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new LoadFeedsFlowMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
