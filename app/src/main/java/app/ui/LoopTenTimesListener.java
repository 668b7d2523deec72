package app.ui;

import android.graphics.drawable.Animatable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

/**
 * Caps the loaded animation at 10 loops.
 */
public final class LoopTenTimesListener extends ImageLoadListener35 {

   @Override
   public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
      // Expects an AnimatedDrawable2: another type fails the cast, and a null fails on
      // getAnimationBackend().
      AnimatedDrawable2 drawable = (AnimatedDrawable2)animatable;
      drawable.setAnimationBackend(new FixedLoopAnimationBackend(drawable.getAnimationBackend(), 10));
   }
}
