/*
 * Runnable that delivers a failure message to a ResourceCallback inside a trace section, so the
 * call can be posted to another thread.
 */
package app.ui;

public final class FailureCallbackRunnable implements Runnable {
  public final ResourceCallback callback;
  public final String message;

  public FailureCallbackRunnable(ResourceCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  @Override
  public final void run() {
    TraceLogger.begin("XResourceTemplateProvider@4698.callFailed$1$1");
    try {
      this.callback.onFailed(this.message);
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldIgnore(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("XResourceTemplateProvider@4698.callFailed$1$1");
  }
}
