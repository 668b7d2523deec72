/*
 * Fetcher contract with two byte-array methods and one string method, each answering through a
 * ResourceSuccessCallback of the matching type.
 */
package app.ui;

public abstract class AbstractResourceFetcher {
  public abstract void fetchBytes(
          ResourceRequest request,
          ResourceSuccessCallback<byte[]> callback
  );

  public abstract void fetchBytesWithCache(
          ResourceRequest request,
          ResourceSuccessCallback<byte[]> callback
  );

  public abstract void fetchString(
          ResourceRequest request,
          ResourceSuccessCallback<String> callback
  );
}
