/*
 * Animation listener tied to one icon slot of a LiveNewGiftBottomWidget. GiftIconAnimationListener
 * attaches it, and as soon as the drawable's animation starts it asks the widget to reset the icon
 * at the stored index.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class GiftIconAnimationDoneListener extends AnimationListenerAdapter {
    public final int index;
    public final LiveNewGiftBottomWidget widget;

    public GiftIconAnimationDoneListener(LiveNewGiftBottomWidget liveNewGiftBottomWidget, int i) {
        super();
        this.widget = liveNewGiftBottomWidget;
        this.index = i;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {
        this.widget.resetGiftIcon(this.index);
    }
}
