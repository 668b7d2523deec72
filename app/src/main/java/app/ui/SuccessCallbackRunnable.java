/*
 * Runnable that hands fetched bytes to a ResourceCallback inside a trace section;
 * BytesCallbackHandler and ResultCallbackHandler post it through MainThreadExecutor.
 */
package app.ui;

public final class SuccessCallbackRunnable implements Runnable {
  public final ResourceCallback callback;
  public final byte[] bytes;

  public SuccessCallbackRunnable(ResourceCallback callback, byte[] bytes) {
    this.callback = callback;
    this.bytes = bytes;
  }

  @Override
  public final void run() {
    TraceLogger.begin("XResourceTemplateProvider@4698.callSuccess$1$1");
    try {
      this.callback.onSuccess(this.bytes);
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldIgnore(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("XResourceTemplateProvider@4698.callSuccess$1$1");
  }
}
