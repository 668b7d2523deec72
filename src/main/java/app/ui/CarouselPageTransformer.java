/*
 * Carousel page transformer: pages shrink and fade toward 0.5 with distance from the centre and
 * slide inward so that neighbours overlap it. An optional target view, held weakly so it can be
 * collected, fades in when a page settles exactly at the centre and is dimmed to 0.5 while a page
 * is partway between positions.
 */
package app.ui;

import listener.ViewAnimatorListener;

import android.animation.ObjectAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

public final class CarouselPageTransformer implements PageTransformer2 {
    public final WeakReference<View> targetRef;

    public CarouselPageTransformer(WeakReference<View> targetRef) {
        super();
        this.targetRef = targetRef;
    }

    @Override
    public final void transform(View page, float position) {
        Logger26.logDebug("CarouselPageTransformer", StringBuilderPool.release(StringBuilderPool.acquire().append("position: ").append(position)));
        float half = 0.5f;
        float one = 1f;
        // Clamped linear falloff: position 0.4 gives 0.8, while position 1.5 would give 0.25 and
        // is clamped to 0.5.
        float value = one - Math.abs(position) * half < half ? half : one - Math.abs(position) * half;
        ViewUtils5.setScaleX(page, value);
        ViewUtils5.setScaleY(page, value);
        value = one - Math.abs(position) * half < half ? half : one - Math.abs(position) * half;
        ViewUtils5.setAlpha(page, value);
        // The offset is 62% of the page width per page of distance, e.g. 620 px for a 1000 px page
        // at position 1; its sign is flipped so pages move toward the centre.
        value = (((float)page.getWidth())) * 0.62f * Math.abs(position);
        // Centre pivots keep the scaling symmetric around the middle of the page.
        page.setPivotX(((float)page.getWidth())/2f);
        page.setPivotY(((float)page.getHeight())/2f);
        if(position > 0f) {
            value = -value;
        }
        else if(!(position < 0f)) {
            value = 0f;
        }

        ViewUtils5.setTranslationX(page, value);
        // Pages at or beyond one page away leave the target untouched.
        if(!(position <= -1f) && !(position >= 1f)) {
            // The centred page fades the target view in; any other page dims it.
            if(Math.abs(position) == 0f) {
                WeakReference<View> reference = this.targetRef;
                if(reference == null) {
                    return;
                }

                View target = reference.get();
                if(target == null) {
                    return;
                }

                float[] values = new float[2];
                values[0] = target.getAlpha();
                values[1] = one;
                ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ALPHA, values);
                animator.setDuration(200L);
                animator.addListener(new ViewAnimatorListener(target, 45));
                animator.addListener(new ViewAnimatorListener(target, 46));
                ViewUtils5.startAnimator(animator);
            }
            else {
                View target = this.targetRef.get();
                if(target == null) {
                    return;
                }

                ViewUtils5.setAlpha(target, 0.5f);
            }
        }
    }
}
