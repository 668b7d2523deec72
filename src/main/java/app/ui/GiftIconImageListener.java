/*
 * Image listener for one icon slot. Once the final image is set and it is an AnimatedDrawable2, it
 * attaches a GiftIconAnimationDoneListener2 bound to the same widget and index.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class GiftIconImageListener extends ImageLoadListener35<Object> {
    public final int index;
    public final LiveNewGiftBottomWidget widget;

    public GiftIconImageListener(LiveNewGiftBottomWidget liveNewGiftBottomWidget, int i) {
        super();
        this.widget = liveNewGiftBottomWidget;
        this.index = i;
    }

    @Override
    public final void onFinalImageSet(String id, Object callerContext, Animatable anim) {
        // A null or non-animated result fails the instanceof check, so no listener is attached.
        if (anim instanceof AnimatedDrawable2) {
            ((AnimatedDrawable2) anim).setAnimationListener(new GiftIconAnimationDoneListener2(this.widget, this.index));
        }
    }
}
