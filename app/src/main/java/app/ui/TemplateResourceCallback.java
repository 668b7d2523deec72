/*
 * Receives loading, ready and error events for a template resource, keyed by item index.
 */
package app.ui;

public interface TemplateResourceCallback {
   void onResourceLoading(int index);

   void onResourceReady(int index, TemplateFontResult result);

   void onResourceError(int index);
}
