/*
 * When the anchor view is attached to a window, posts a runnable carrying the two image views onto
 * the anchor with a 500 ms delay; detaching does nothing.
 */
package app.ui;

import Y.ARunnableS71S0200000_5;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DelayedPostAttachListener implements View.OnAttachStateChangeListener {
    public final View anchor;
    public final ImageView secondImage;
    public final ImageView firstImage;

    public DelayedPostAttachListener(View view, ImageView imageView, ImageView imageView2) {
        this.anchor = view;
        this.secondImage = imageView;
        this.firstImage = imageView2;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // This runs on every attach, so reattaching queues another delayed runnable; the runnable
        // gets secondImage before firstImage.
        HandlerHook.viewPostDelay(this.anchor, new ARunnableS71S0200000_5(this.secondImage, this.firstImage, 67), 500L);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
