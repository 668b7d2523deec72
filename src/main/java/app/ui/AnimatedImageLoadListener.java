/*
 * Image-load listener that, once the final image is set, attaches a VoiceWaveStartListener
 * carrying the holder, the drawable and the name to animated drawables.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimatedImageLoadListener extends ImageLoadListener35 {

   public final VoiceWaveHolder holder;
   public final String name;

   public AnimatedImageLoadListener(VoiceWaveHolder holder, String name) {
      this.holder = holder;
      this.name = name;
   }

   @Override
   public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
      // Null or non-animated results fail this check, so static images get no start listener.
      if(animatable instanceof AnimatedDrawable2) {
         ((AnimatedDrawable2)animatable).LJII(new VoiceWaveStartListener(this.holder, animatable, this.name));
      }

   }
}
