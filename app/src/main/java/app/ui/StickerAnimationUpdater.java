/*
 * Moves a sticker's view vertically as an animator runs, blending from a fixed starting Y toward
 * the sticker model's current translateY.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final BaseStickerModel stickerModel;
  public final View view;
  public final float startY;

  public StickerAnimationUpdater(
      View view,
      float startY,
      BaseStickerModel baseStickerModel
  ) {
    this.view = view;
    this.startY = startY;
    this.stickerModel = baseStickerModel;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    Float valueOf;
    Object animatedValue = animator.getAnimatedValue();
    if (!(animatedValue instanceof Float)) {
      valueOf = null;
    } else {
      valueOf = (Float) animatedValue;
    }
    if (valueOf != null) {
      float floatValue = valueOf.floatValue();
      // Interpolates linearly: value 0 gives startY, value 1 gives translateY; with startY 100,
      // translateY 300 and value 0.5 the result is (300-100)*0.5+100 = 200.
      ViewUtils5.setTranslationY(
          view,
          ((stickerModel.getTranslateY() - startY) * floatValue) + startY
      );
    }
  }
}
