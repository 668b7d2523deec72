/*
 * Supplies the FetchResultListenerBase to use for an initial fetch.
 */
package app.ui;

public abstract interface InitFetchCallbackProvider
{
  public abstract FetchResultListenerBase initFetchCallBack();
}
