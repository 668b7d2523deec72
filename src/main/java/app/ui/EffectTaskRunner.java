/*
 * Declares a runner that carries out a download request and reports to a listener.
 */
package app.ui;

public interface EffectTaskRunner {
   void runTask(DownloadRequest5 request, EffectDownloadListener8 callback);
}
