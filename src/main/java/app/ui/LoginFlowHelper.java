/*
 * Starts account requests for the login screens and subscribes to them at once. The sign-up path
 * wraps a SignUpRequestTask in a callable source, attaches success and error consumers, and binds
 * the chain to both fragments through FlowLauncher2. A further consumer holding the caller's
 * callback then runs. The verification path picks one of two SMS request calls based on the verify
 * step, and passes the session id as a passport_ticket parameter.
 */
package app.ui;

import Y.MultiActionConsumer2;
import app.callbacks.ResultCallbackB;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import X._0Nkk;

public final class LoginFlowHelper {
   public static final List<String> verificationTypes =
         ListUtils16.listOf("unverified_1p", "verified_1p");

   /** Runs the sign-up request and wires its result callbacks. */
   public static void launchSignupFlow(
         BaseI18nLoginFragment first,
         BaseI18nLoginFragment second,
         String param1,
         String param2,
         Function1 callback) {
      AccountSmsRequests.INSTANCE.getClass();

      // SignUpRequestTask takes param2 before param1. The success consumer receives the second
      // fragment before the first, while the error consumer receives the callback in place of the
      // first fragment.
      FlowLauncher2.attach(
            first,
            second,
            ObservableFactory2
                  .fromCallable(new SignUpRequestTask<>(first, second, param2, param1))
                  .doOnSuccess(
                        new ResultCallbackB(second, first, param2, 7))
                  .doOnError(
                        new ResultCallbackB(callback, second, param2, 8)))
            .doOnSuccess(
                  new MultiActionConsumer2(first, callback, 34))
            .subscribe();
   }

   /** Submits the code for the given verify step; other steps do nothing. */
   public static void sendVerificationCode(
         String identifier,
         Fragment fragment,
         AccountFlowHost nextPageHolder,
         String code,
         String sessionId,
         VerifyStep verifyStep,
         String fieldName,
         Function0 callback) {
      // Only VERIFY and BIND_EMAIL send a request. Any other step, including null, returns without
      // subscribing to anything, so the callback is never attached.
      if (verifyStep == VerifyStep.VERIFY) {
         AccountSmsRequests svc = AccountSmsRequests.INSTANCE;
         Map extraParams = _0Nkk.LIZJ(new Pair("passport_ticket", sessionId));
         // A null field name falls back to "code".
         String field = fieldName != null ? fieldName : "code";
         svc.getClass();
         // VERIFY goes through sendCodeWithCallback with the identifier and the fixed value 23.
         // The callback is attached through doOnSuccess, so a failing request does not reach it
         // from here.
         AccountSmsRequests.sendCodeWithCallback(
               identifier, fragment, nextPageHolder, "", code,
               23, extraParams, field, "user_click", null)
               .doOnSuccess(new ResultConsumer2(callback, 93))
               .subscribe();
      } else if (verifyStep == VerifyStep.BIND_EMAIL) {
         AccountSmsRequests svc = AccountSmsRequests.INSTANCE;
         String field = fieldName != null ? fieldName : "code";
         Map extraParams = _0Nkk.LIZJ(new Pair("passport_ticket", sessionId));
         svc.getClass();
         // BIND_EMAIL ignores the identifier, calls requestSmsCode with false, and uses the same
         // ticket map and field fallback as the VERIFY branch.
         AccountSmsRequests.requestSmsCode(
               fragment, nextPageHolder, "", code,
               false, field, "user_click", extraParams)
               .doOnSuccess(new ResultConsumer2(callback, 94))
               .subscribe();
      }
   }
}
