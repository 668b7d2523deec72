/*
 * Coroutine body that reports the result of a token refresh to the handler's callbacks. When the
 * handler judges the response successful, onSuccess gets the response's access token and the
 * refresh token. Otherwise onFailure gets only the refresh token. invoke builds a fresh copy
 * through create and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.amazon.model.AmazonTokenGenerateResponse;
import com.ss.android.ugc.aweme.amazon.model.AmazonTokenInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.amazon.AmazonLoginHandler$refreshToken$1$1", f = "AmazonLoginHandler.kt", l = {}, m = "invokeSuspend")
public final class AmazonRefreshTokenAction extends SuspendLambda implements Function2 {
  
  public final AmazonTokenGenerateResponse tokenResponse;
  
  public final AmazonLoginHandler handler;
  
  public final String refreshToken;
  
  @Override
  public final Object invoke(Object object, Object object2) {
    return ((ContinuationImpl) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }
  
  public AmazonRefreshTokenAction(AmazonLoginHandler amazonLoginHandler, AmazonTokenGenerateResponse amazonTokenGenerateResponse, String str, Continuation<? super AmazonRefreshTokenAction> continuation) {
    super(2, continuation);
    this.handler = amazonLoginHandler;
    this.tokenResponse = amazonTokenGenerateResponse;
    this.refreshToken = str;
  }
  
  @Override
  public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
    return (Continuation)new AmazonRefreshTokenAction(handler, tokenResponse, refreshToken, (Continuation)continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.begin("AmazonLoginHandler@ccef.refreshToken$1$1");
    CoroutineSingletons.getCoroutineSuspended();
    // Any failure held in the incoming result is rethrown here, before either callback can run.
    ResultUtils.throwOnFailure(object);
    AmazonLoginHandler amazonLoginHandler = handler;
    AmazonTokenGenerateResponse amazonTokenGenerateResponse = tokenResponse;
    amazonLoginHandler.getClass();
    // The response may be null at this point; the success branch copes with that by passing a null
    // access token.
    if (AmazonLoginHandler.isSuccess(amazonTokenGenerateResponse)) {
      Function2<String, String, Unit> function2 = handler.onSuccess;
      amazonTokenGenerateResponse = tokenResponse;
      String accessToken = null;
      // The access token is null when the response or its token info is missing.
      if (amazonTokenGenerateResponse != null) {
        AmazonTokenInfo amazonTokenInfo1 = amazonTokenGenerateResponse.amazonTokenInfo;
        if (amazonTokenInfo1 != null)
          accessToken = amazonTokenInfo1.accessToken; 
      } 
      // The refresh token passed on is the one given at construction, not one read from the
      // response.
      function2.invoke(accessToken, refreshToken);
    } else {
      handler.onFailure.invoke(refreshToken);
    } 
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("AmazonLoginHandler@ccef.refreshToken$1$1");
    return unit;
  }
}
