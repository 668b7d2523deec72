/*
 * Fetcher contract: fetchBundle reports ResourceData on success, while fetchResource takes only a
 * failure callback.
 */
package app.ui;

public abstract class AbstractBundleFetcher {
  public abstract void fetchBundle(
          ResourceRequest request,
          ResourceSuccessCallback<ResourceData> callback
  );

  public abstract void fetchResource(
          ResourceRequest request,
          ResourceFailureCallback callback
  );
}
