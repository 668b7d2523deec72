/*
 * Continuation object for the suspending NicknameChecker.checkNickname call. Each resume stores
 * the incoming value in result and calls checkNickname again with this object as its continuation,
 * between trace markers, returning whatever that call returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.login.v2.network.CheckNicknameApi", f = "CheckNicknameApi.kt", l = 34, m = "checkNickname")
public final class CheckNicknameContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final NicknameChecker nicknameChecker;

   public CheckNicknameContinuation(NicknameChecker nicknameChecker, CoroutineContinuation<? super CheckNicknameContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.nicknameChecker = nicknameChecker;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("CheckNicknameApi@5079.checkNickname$1");
      this.result = value;
      // Setting the sign bit of label follows the Kotlin coroutine convention for flagging a
      // resumption rather than a fresh call.
      this.label |= -2147483648;
      Object outcome = this.nicknameChecker.checkNickname(0, null, this);
      TraceLogger.end("CheckNicknameApi@5079.checkNickname$1");
      return outcome;
   }
}
