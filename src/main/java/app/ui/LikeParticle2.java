/*
 * One animated like icon: on construction it takes a BezierPath from one of the view's pools or
 * builds a new one, makes the view visible, and starts an AnimatorSet. The set plays together a
 * movement animator over the path's indices and, unless bottom alpha is removed, a fade-in and a
 * delayed fade-out. The update listeners are given this particle, whose progress, scale, alpha
 * values and rects hold the drawing state that LikeAnimationView.onDraw reads.
 */
package app.ui;

import Y.AAListenerS275S0200000_34;
import Y.AUListenerS211S0200000_34;
import Y.AUListenerS267S0100000_34;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class LikeParticle2 {
    public final boolean useAltPool;
    public final AnimatorSet animator;
    public final Bitmap bitmap;
    public final Bitmap extraBitmap = null;
    public final RectF extraRect;
    public final RectF bitmapRect;
    public float progress;
    public float scale;
    public int alpha;
    public int alphaExtra;
    public final BezierPath path;

    public LikeParticle2(LikeAnimationView likeAnimationView, Bitmap originBitmap, PointF startPoint, PointF controlPoint, PointF endPoint, boolean useAltPool) {
        bitmap = originBitmap;
        this.useAltPool = useAltPool;
        extraRect = new RectF();
        bitmapRect = new RectF();
        scale = 1.0F;
        alpha = 255;

        // One path point per frame at 60 fps
        int pointCount = DimensionUtils2.toInt((float)likeAnimationView.getTotalDurationOptimization() / 1000.0F * 60.0F);

        // A pooled path keeps the points and point count it was built with, so only a freshly
        // built path uses this particle's points.
        BezierPath pooledPath = useAltPool ? likeAnimationView.altPool.acquire() : likeAnimationView.normalPool.acquire();
        if (pooledPath == null) {
            pooledPath = new BezierPath(startPoint, endPoint, controlPoint, pointCount);
        }
        path = pooledPath;


        int previousVisibility = likeAnimationView.getVisibility();
        // Forces the view visible (0 is View.VISIBLE) before animating; the helper receives the
        // old and new visibility.
        likeAnimationView.setVisibility(0);
        AttachInfoRecomputeHelper.applyVisibility(previousVisibility, 0, likeAnimationView);

        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> anims = new ArrayList<>();

        // Animates the integer indices 0 to pointCount-1, matching the valid BezierPath indices.
        AlphaAnimator3 moveAnimator = AnimatorFactory10.createAlphaAnimator(0, pointCount - 1);
        // Each animator takes the downgrade frame interval current at creation; later state
        // changes do not reach it.
        moveAnimator.setFrameInterval(likeAnimationView.downgradeState.frameInterval);
        moveAnimator.setDuration(likeAnimationView.getTotalDurationOptimization());
        moveAnimator.addUpdateListener(new AUListenerS211S0200000_34(this, likeAnimationView, 4));
        moveAnimator.addListener(new AAListenerS275S0200000_34(likeAnimationView, this, 6));
        anims.add(moveAnimator);



        // These override the earlier scale 1 and alpha 255, so the particle starts at zero scale
        // and zero alpha until its animators run.
        scale = 0.0F;
        alpha = 0;
        progress = 1.0F;
        alphaExtra = 0;

        // Without bottom-alpha removal there are two alpha animators: a fade-in over the
        // icon-alpha duration from the start, and a delayed fade-out.
        if (!likeAnimationView.downgradeState.removeBottomAlpha) {
            AlphaAnimator3 alphaAnimator = AnimatorFactory10.createAlphaAnimator(likeAnimationView.getAppearAlphaStart(), likeAnimationView.getAppearAlphaEnd());
            alphaAnimator.setFrameInterval(likeAnimationView.downgradeState.frameInterval);
            alphaAnimator.setDuration(likeAnimationView.getIconAlphaDurationOptimization());
            alphaAnimator.addUpdateListener(new AUListenerS267S0100000_34(this, 14));
            anims.add(alphaAnimator);

            // The fade-out delay is drawn between one third and 55% of the total; e.g. with 2000
            // ms it falls between 666 and about 1100 ms.
            long delayStart = RandomSource2.Default.nextInt((int)(likeAnimationView.getTotalDurationOptimization() / 3.0F), (int)((float)likeAnimationView.getTotalDurationOptimization() * 0.55F));
            alphaAnimator = AnimatorFactory10.createAlphaAnimator(likeAnimationView.getDisAppearAlphaStart(), 0);
            alphaAnimator.setFrameInterval(likeAnimationView.downgradeState.frameInterval);
            // Duration plus delay equals the total, so the fade-out ends with the movement.
            alphaAnimator.setDuration(likeAnimationView.getTotalDurationOptimization() - delayStart);
            alphaAnimator.setStartDelay(delayStart);
            alphaAnimator.addUpdateListener(new AUListenerS267S0100000_34(this, 15));
            anims.add(alphaAnimator);
        } else {
            // With the alpha animators removed, alphaExtra is set once to full alpha or the fixed
            // ratio's alpha, and alpha stays 0.
            alphaExtra = likeAnimationView.scaleAlpha(255);
        }

        // All animators start together; only the fade-out is offset by its start delay.
        set.playTogether(anims);
        set.start();
        animator = set;
    }
}
