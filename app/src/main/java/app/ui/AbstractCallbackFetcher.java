/*
 * Abstract hook that fetches a URL and reports the outcome through a ResourceCallback.
 */
package app.ui;

public abstract class AbstractCallbackFetcher {
  public abstract void fetch(ResourceCallback callback, String url);
}
