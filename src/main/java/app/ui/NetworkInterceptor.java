/*
 * Lets consumption through only when NetworkMonitor reports the network as available. Otherwise it
 * shows a toast with the host's context and returns rejection code 19995.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class NetworkInterceptor extends ConsumeInterceptor {
   @Override
   public InterceptResult intercept(InterceptorInput<ConsumeRequest> input) {
      Context context = this.host.getContext();

      boolean available;
      // Any exception from the check counts as no network, so the request is rejected instead of
      // the exception escaping.
      try {
         available = NetworkMonitor.INSTANCE.isAvailable();
      } catch (Exception e) {
         available = false;
      }

      if (available) {
         return SuccessResult.INSTANCE;
      } else {
         ToastUtils.showToast(R.string.owu, context);
         return new RejectResult("consume_fail_no_network", 19995);
      }
   }

   public NetworkInterceptor(InterceptorParams params) {
      super(params);
   }
}
