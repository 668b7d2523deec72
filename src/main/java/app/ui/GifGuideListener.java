/*
 * Reacts to the hint icon load that GifGuide.show starts, reading and writing the guide's public
 * fields directly. On failure it reports false to the guide's DismissCallback9 and, when
 * autoDismiss is set, schedules the guide's delayed dismiss after 5000 ms. On success it sets the
 * sub-container's background and shows or hides the close button according to manualClose. It then
 * animates an AnimatedDrawable2, either through a ValueAnimator or by starting the drawable, posts
 * a runnable after twice its duration, and reports true.
 */
package app.ui;

import Y.ACListenerS150S0100000_32;
import Y.ARunnableS98S0200000_32;
import Y.AUListenerS200S0200000_13;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Listens to the image-loading callbacks of the GIF guide's hint icon.
 */
public final class GifGuideListener extends BaseControllerListener {

    /**
     * The frame animator is stored into guide.animator so that GifGuide.dismiss can cancel it.
     */
    public final GifGuide guide;
    public final FrameLayout layout;

    public GifGuideListener(GifGuide guide, FrameLayout layout) {
        this.guide = guide;
        this.layout = layout;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        if (this.guide.listener != null) {
            this.guide.listener.onResult(false, this.guide.effect, GuideType.GIF);
        }
        // Posting needs contentLayout to be non-null. It is also the view that GifGuide.dismiss
        // removes this runnable from.
        if (this.guide.autoDismiss
                && this.guide.contentLayout != null) {
            HandlerHook.viewPostDelay(this.guide.contentLayout,
                    this.guide.delayedDismissRunnable, 5000L);
        }
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        this.layout.setBackgroundResource(R.drawable.asf);

        ExtraParams xp = this.guide.extraParams;
        View guideView = this.guide.guideView;
        if (guideView != null) {
            View closeBtn = guideView.findViewById(R.id.vi4);
            // extraParams is non-null here because GifGuide.show returns before creating this
            // listener when it is null. A manualClose of 1 shows the close button (0 is VISIBLE)
            // with a click handler bound to the guide; any other value hides it (8 is GONE).
            if (1 == xp.manualClose) {
                ViewUtils5.setVisibility(0, closeBtn);
                ViewUtils5.setClickListener(
                        new ACListenerS150S0100000_32(
                                this.guide, 42),
                        closeBtn);
            } else {
                ViewUtils5.setVisibility(8, closeBtn);
            }
        }

        // Hint animation
        if (animatable instanceof AnimatedDrawable2) {
            if (GifGuide.isHintAllowed()) {
                AnimatedDrawable2 ad = (AnimatedDrawable2) animatable;
                // Upper bound of the animator range is LIZJ() minus one, kept at 0 when LIZJ() is
                // 0 so the range never becomes 0 to -1. For example, 12 gives ofInt(0, 11), run
                // over LIZLLL() milliseconds.
                int totalFrames = ad.LIZJ() == 0 ? 0 : ad.LIZJ() - 1;
                this.guide.animator = ValueAnimator
                        .ofInt(0, totalFrames)
                        .setDuration(ad.LIZLLL());
                this.guide.animator.setInterpolator(new LinearInterpolator());
                // A repeat count of 2 runs the animator three times in total.
                this.guide.animator.setRepeatCount(2);
                this.guide.animator.addUpdateListener(
                        new AUListenerS200S0200000_13(ad, 11));
                this.guide.animator.start();
            } else {
                AnimatedDrawable2 ad = (AnimatedDrawable2) animatable;
                ad.LL = 2;
                ad.LLILL = true;
                animatable.start();
            }
            long duration = ((AnimatedDrawable2) animatable).LIZLLL();
            // Posts only when the duration is positive and there is a guide view to post on. The
            // delay is twice the duration, so 1500 gives 3000 ms.
            if (duration > 0L && this.guide.guideView != null) {
                HandlerHook.viewPostDelay(
                        this.guide.guideView,
                        new ARunnableS98S0200000_32(
                                this, animatable, 21),
                        duration * 2L);
            }
        }

        // Success is reported after any animation setup, and also when the animatable is not an
        // AnimatedDrawable2.
        if (this.guide.listener != null) {
            this.guide.listener.onResult(true, this.guide.effect, GuideType.GIF);
        }
    }
}
