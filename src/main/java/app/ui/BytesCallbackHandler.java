/*
 * Function applied to a FetchContext that sends the outcome to a ResourceCallback through
 * MainThreadExecutor. Success needs both the success flag and non-null bytes; otherwise the
 * error's toString text is sent as the failure message. Nothing is posted when callback is null,
 * and every call returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BytesCallbackHandler extends LambdaBase implements Function1 {
  public final ResourceLoader provider;
  public final ResourceCallback callback;

  public BytesCallbackHandler(ResourceLoader provider, ResourceCallback callback) {
    super(1);
    this.provider = provider;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    FetchContext result = (FetchContext) p1;
    byte[] response = result.getBytes();
    // A true success flag with null bytes still takes the failure branch.
    if (result.success && response != null) {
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
      // Uses the error's toString, whereas ResultCallbackHandler passes the error's getMessage.
      String error = result.error.toString();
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
