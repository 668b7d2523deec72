/*
 * Minimal view factory: both create methods return a blank View on the stored context, the
 * placeholder is always null, and density and release do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

/**
 * View工厂实现
 * @noinspection all
 */
public final class ContextViewFactory implements HybridKitService {
  /**
   * Starts null; setContext must run before any view is created.
   */
  public Context context;

  @Override
  public final void setDensity(float density) {
  }

  @Override
  public final View createView() {
    return new View(context);
  }

  @Override
  public final View createViewWith(PageRefreshable pageRefreshAware) {
    return new View(context);
  }

  @Override
  public final View createPlaceholder(Integer errorCode, String message, String stackTrace) {
    return null;
  }

  @Override
  public final void setContext(Context context) {
    this.context = context;
  }

  @Override
  public final void release() {
  }
}
