/*
 * When Fresco finishes setting an animated gift image, hides the static icon view and attaches an
 * AnimationLoopListener that ends the animation after one pass. The value returned by LIZJ() is
 * passed on as that listener's loop total, and the listener is handed to LJII.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimationStartListener2 extends ImageLoadListener35 {
    public final LiveGiftIconView holder;
    public final GiftIconKind iconKind;

    public AnimationStartListener2(LiveGiftIconView giftView, GiftIconKind iconKey) {
        this.holder = giftView;
        this.iconKind = iconKey;
    }

    @Override
    public final void onFinalImageSet(String imageId, Object imageInfo, Animatable animatable) {
        ImageView imageView = this.holder.iconView;
        if (imageView != null) {
            LiveUtilsKt.setVisibleOrGone(imageView, false);
        }
        // This assumes the animatable is an AnimatedDrawable2. A null or another type fails here,
        // after the icon has already been hidden.
        AnimatedDrawable2 animDrawable = (AnimatedDrawable2) animatable;
        int frameCount = animDrawable.LIZJ();
        AnimationLoopListener loopListener = new AnimationLoopListener(frameCount, this.holder, this.iconKind);
        animDrawable.LJII(loopListener);
    }
}
