/*
 * Image-load listener whose only action is on success. There it passes the icon view to
 * ViewPreDrawOrDetachListener.awaitPreDraw with a BitmapGradientTask that carries the loaded width
 * and height and the anchor, label and background views. The start, failure and animatable
 * callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class IconLoadCallback4 implements ImageLoadListener5 {
  public final TuxIconView iconView;
  public final View anchorView;
  public final View labelView;
  public final View backgroundView;

  public IconLoadCallback4(TuxIconView tuxIconView, View view, View view2, View view3) {
    iconView = tuxIconView;
    anchorView = view;
    labelView = view2;
    backgroundView = view3;
  }

  @Override
  public final void onLoadSuccess(int width, int height, String purpose) {
    TuxIconView tuxIconView;
    // With no icon view, the successful load is ignored and no task is created.
    if ((tuxIconView = this.iconView) != null)
      ViewPreDrawOrDetachListener.awaitPreDraw(tuxIconView, new BitmapGradientTask(tuxIconView, width, height, tuxIconView, anchorView, labelView, backgroundView));
  }

  @Override
  public final void onLoadStart() {
  }

  @Override
  public final void onLoadFailed(String s, Exception imageLoadException) {
  }

  @Override
  public final void onAnimatableReady(Animatable animatable4) {
  }
}
