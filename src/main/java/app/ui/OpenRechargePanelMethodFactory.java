/*
 * Wraps the request context in an OpenRechargePanel, attaches it to the request's attach target
 * and returns it as the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.OpenRechargePanel;

public final class OpenRechargePanelMethodFactory extends OpenRechargePanelBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new OpenRechargePanel(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
