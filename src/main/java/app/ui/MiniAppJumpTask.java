/*
 * Deferred mini-app navigation. It captures the context, app id, path, in-app flag, params and
 * source, and when run forwards them to the proxy's delegate inside a trace section. Errors that
 * ExceptionFilter treats as recoverable are swallowed.
 */
package app.ui;

import android.content.Context;

public final class MiniAppJumpTask implements Runnable {
    public final MiniAppServiceProxy serviceProxy;
    public final Context context;
    public final String appId;
    public final String path;
    public final boolean inApp;
    public final String params;
    public final String from;

    @Override
    public final void run() {
        TraceLogger.begin("MiniAppServiceProxy@cf.jumpToMiniApp$1");
        try {
           // The jump happens only when a service exists and the delegate is not itself a
           // MiniAppServiceProxy, so the call is never handed to another proxy. Otherwise run does
           // nothing beyond tracing.
           if (this.serviceProxy.getService() != null && !(this.serviceProxy.getDelegate() instanceof MiniAppServiceProxy)) {
              this.serviceProxy.getDelegate()
                 .jumpToMiniApp(this.context, this.appId, this.path, this.inApp, this.params, this.from);
           }
        } catch (Throwable th) {
           if (!ExceptionFilter.isRecoverable(th)) {
              throw th;
           }
        }
        TraceLogger.end("MiniAppServiceProxy@cf.jumpToMiniApp$1");
   }

   public MiniAppJumpTask(final MiniAppServiceProxy serviceProxy,
            final Context context,
            final String appId,
            final String path,
            final boolean inApp,
            final String params,
            final String from) {
      super();

      this.serviceProxy = serviceProxy;
      this.context = context;
      this.appId = appId;
      this.path = path;
      this.inApp = inApp;
      this.params = params;
      this.from = from;
   }
}
