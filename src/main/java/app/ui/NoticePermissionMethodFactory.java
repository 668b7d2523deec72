/*
 * Answers a bridge request with a NoticePermissionMethod built on the request context and attached
 * to the request's attach target.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.NoticePermissionMethod;

public final class NoticePermissionMethodFactory extends NoticePermissionBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new NoticePermissionMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
