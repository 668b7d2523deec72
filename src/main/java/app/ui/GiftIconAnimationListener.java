/*
 * Image listener for one icon slot. When an image starts animating and the Animatable is an
 * AnimatedDrawable2, it attaches a GiftIconAnimationDoneListener with the same widget and index.
 * Other Animatable types, and null, are left alone.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class GiftIconAnimationListener extends SimpleImageListener {
    public final int index;
    public final LiveNewGiftBottomWidget widget;

    public GiftIconAnimationListener(LiveNewGiftBottomWidget liveNewGiftBottomWidget, int i) {
        super();
        this.widget = liveNewGiftBottomWidget;
        this.index = i;
    }

    @Override
    public final void onAnimationStart(Animatable animatable) {
        // A new listener object is created on each start, so repeated starts attach fresh
        // instances.
        if (animatable instanceof AnimatedDrawable2) {
            ((AnimatedDrawable2) animatable).setAnimationListener(new GiftIconAnimationDoneListener(this.widget, this.index));
        }
    }
}
