/*
 * Rejects consumption with code 19994 and shows a toast when the host user service says minor
 * protection is needed; otherwise the request passes.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostUser;
import com.ss.android.ugc.tiktok.lite.R;

public final class MinorProtectionInterceptor extends ConsumeInterceptor {
   @Override
   public InterceptResult intercept(InterceptorInput<ConsumeRequest> input) {
      IHostUser user = ServiceLocator.get(IHostUser.class);
      // When no IHostUser service is found, null is handed to ViewUtils.isTrue instead of calling
      // the user.
      if (ViewUtils.isTrue(user != null ? Boolean.valueOf(user.isNeedProtectMinor()) : null)) {
         ToastUtils.showToast(R.string.vwj);
         return new RejectResult("consume_fail_minor_protection", 19994);
      } else {
         return SuccessResult.INSTANCE;
      }
   }

   public MinorProtectionInterceptor(InterceptorParams params) {
      super(params);
   }
}
