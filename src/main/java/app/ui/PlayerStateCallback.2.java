/*
 * Player view provider tied to a MusicVideoCellHolder. It returns the holder's videoContainer as
 * the play view, always reports ready, gives no surface or surface listener, and ignores attach
 * and detach.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerStateCallback implements PlayerViewProvider {
  public final MusicVideoCellHolder holder;
  public PlayerStateCallback(MusicVideoCellHolder holder) {
    this.holder = holder;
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
    return this.holder.videoContainer;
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
