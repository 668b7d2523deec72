/*
 * Image-load listener that hides one item's views when its cover finishes loading but the owning
 * holder's activeIndex no longer equals this listener's position.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class CoverLoadListener2 extends BaseImageListener3 {
  public final MusicVideoViewHolder owner;
  public final int position;
  public final ViewBundle2 bundle;
  public CoverLoadListener2(MusicVideoViewHolder owner, int position, ViewBundle2 bundle) {
    this.owner = owner;
    this.position = position;
    this.bundle = bundle;
  }

  @Override
  public final void onSuccess(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    // For example, a listener made for position 2 does nothing while activeIndex is 2, and hides
    // the bundle once activeIndex has become 0.
    if (this.owner.activeIndex != this.position) {
      MusicVideoViewHolder.setItemVisibility(this.bundle, false);
    }
  }

  /**
   * Load failures are ignored and leave visibility unchanged.
   */
  @Override
  public final void onFailure(Uri uri, View view, Throwable error) {
  }
}
