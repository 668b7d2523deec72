/*
 * Blocks consumption for a user who is not logged in. It starts a login request and returns
 * rejection code 19992 at once.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoginInterceptor extends ConsumeInterceptor {
   @Override
   public InterceptResult intercept(InterceptorInput<ConsumeRequest> input) {
      if (!UserService.getInstance().user().isLogin()) {
         // The request carries a title string, request code 1001, and the scene, action and
         // feature labels for sending a gift.
         DefaultLoginRequestBuilder builder = new DefaultLoginRequestBuilder();
         builder.title = ResourceUtils.getString(R.string.vyf);
         builder.requestCode = 1001;
         builder.sceneType = "live_detail";
         builder.action = "gift_send";
         builder.liveFeature = "enableGift";
         // The login runs through a subscription. This attempt is rejected no matter how the login
         // ends, so it does not wait for the result.
         UserService.getInstance()
            .user()
            .login(this.context, new LoginRequest(builder))
            .subscribe(new LoginResultCallback());
         return new RejectResult("consume_fail_not_login", 19992);
      } else {
         return SuccessResult.INSTANCE;
      }
   }

   public LoginInterceptor(InterceptorParams params) {
      super(params);
   }
}
