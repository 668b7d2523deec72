/*
 * Function applied to a FetchResponse that posts its outcome to a ResourceCallback through
 * MainThreadExecutor. Any non-null byte array counts as success and goes to onSuccess; a null
 * array sends the response error's message to onFailed. A null callback means nothing is posted,
 * and every call returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackHandler extends LambdaBase implements Function1 {
  public final ResourceLoader provider;
  public final ResourceCallback callback;

  public ResultCallbackHandler(ResourceLoader provider, ResourceCallback callback) {
    super(1);
    this.provider = provider;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    FetchResponse result = (FetchResponse) p1;
    byte[] response = result.getBytes();
    // Unlike BytesCallbackHandler, no success flag is checked: non-null bytes alone decide the
    // branch.
    if (response != null) {
      ResourceLoader provider = this.provider;
      ResourceCallback callback = this.callback;
      provider.getClass();

      if (callback != null) {
        MainThreadExecutor threadExecutor = MainThreadExecutor.INSTANCE;
        SuccessCallbackRunnable runnable = new SuccessCallbackRunnable(callback, response);
        threadExecutor.getClass();
        MainThreadExecutor.execute(runnable);
      }
    } else {
      ResourceLoader provider = this.provider;
      ResourceCallback callback = this.callback;
      // Example: an error whose message is timeout reaches the callback as onFailed("timeout").
      String error = result.error.getMessage();
      provider.getClass();

      if (callback != null) {
        MainThreadExecutor threadExecutor = MainThreadExecutor.INSTANCE;
        FailureCallbackRunnable runnable = new FailureCallbackRunnable(callback, error);
        threadExecutor.getClass();
        MainThreadExecutor.execute(runnable);
      }
    }

    return Unit.INSTANCE;
  }
}
