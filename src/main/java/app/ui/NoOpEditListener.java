/*
 * Overrides only the load-error, error-info and render callbacks of AbsKitHandler; all other
 * callbacks keep the base behavior.
 */
package app.ui;

/**
 * no-op 提供空实现.
 */
public final class NoOpEditListener extends AbsKitHandler {
  @Override
  public void onLoadError(KitView view, String url) {}

  @Override
  public void onLoadErrorInfo(KitView view, String url, LoadError error){}

  @Override
  public void onRender(KitView view) {}

}
