/*
 * Holds resumption state for a suspended ticket login. invokeSuspend records the resumed value and
 * flags label. It then re-enters the api's requestLoginByTicket with itself as the continuation,
 * wrapped in trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.LoginByPassportTicketApi;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.account.login.LoginByPassportTicketApi",
   f = "LoginByPassportTicketApi.kt",
   l = {42},
   m = "loginUsingPassportTicket"
)
public final class LoginTicketContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final LoginByPassportTicketApi api;

   public LoginTicketContinuation(LoginByPassportTicketApi api, Continuation<? super LoginTicketContinuation> completion) {
      super(completion);
      this.api = api;
   }
   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("LoginByPassportTicketApi@857e.loginUsingPassportTicket$1");
      result = value;
      // ORing in the sign bit keeps the lower label bits and marks this call as a resume rather
      // than a first entry.
      label |= Integer.MIN_VALUE;
      // The null argument and this continuation go to requestLoginByTicket, and whatever it
      // returns is handed back unchanged.
      Object ret = this.api.requestLoginByTicket(null, this);
      TraceLogger.end("LoginByPassportTicketApi@857e.loginUsingPassportTicket$1");
      return ret;
   }
}
