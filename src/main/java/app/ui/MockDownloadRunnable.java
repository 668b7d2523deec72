/*
 * Runnable that downloads url through DownloadManager5 with the fill flag, wrapped in a named
 * trace section that begins before the call.
 */
package app.ui;

public final class MockDownloadRunnable implements Runnable {
   public final boolean fill;
   public final String url;

   public MockDownloadRunnable(String url, boolean fill) {
      this.url = url;
      this.fill = fill;
   }

   @Override
   public final void run() {
      TraceLogger.begin("PluginMock$MockHelper@c19.mockDownload$1");

      try {
         DownloadManager5.INSTANCE.getClass();
         DownloadManager5.download(this.url, this.fill);
      } catch (Throwable throwable) {
         // Ignorable failures are swallowed so the trace section still ends; any other throwable
         // propagates and TraceLogger.end is not reached.
         if (!ExceptionFilter.isIgnorable(throwable)) {
            throw throwable;
         }
      }

      TraceLogger.end("PluginMock$MockHelper@c19.mockDownload$1");
   }
}
