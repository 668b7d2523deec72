/*
 * Player view provider backed by a ViewBundle2: it returns the bundle's playerContainer as the
 * play view, always reports ready, supplies no surface or surface listener, and ignores attach and
 * detach.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerHostFromBundleAlt implements PlayerViewProvider {
  public final ViewBundle2 bundle;
  public PlayerHostFromBundleAlt(ViewBundle2 viewBundle) {
    this.bundle = viewBundle;
  }
  @Override
  public final void onPlayerAttached() {
  }

  @Override
  public final void onPlayerDetached() {
  }

  @Override
  public final Surface getSurface() {
    return null;
  }

  @Override
  public final CustomSurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
    return null;
  }

  @Override
  public final FrameLayout getPlayViewContainer() {
    return this.bundle.playerContainer;
  }

  @Override
  public final boolean isHostReady() {
    return true;
  }

  /**
   * Returns a new empty map on each call.
   */
  @Override
  public final HashMap getParams() {
    return new HashMap();
  }
}
