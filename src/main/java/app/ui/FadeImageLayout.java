/*
 * A FrameLayout that inflates its own child layout and keeps references to two outline text views,
 * a container and six avatar images. The constructor gives both text views an outline style and a
 * shared stroke width. createFadeInAnimator builds an alpha animation for one image but does not
 * start it. Whether the image starts transparent depends on where the progress lies relative to
 * two bounds. On a transparent start it uses the level field to pick the badge shown on the paired
 * image.
 */
package app.ui;

import Y.AAListenerS328S0100000_34;
import Y.AAListenerS80S0201000_34;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class FadeImageLayout extends FrameLayout {
    public AvatarView6 firstImage;
    public AvatarView6 secondImage;
    public AvatarView6 thirdImage;
    public AvatarView6 firstNextImage;
    public AvatarView6 secondNextImage;
    public AvatarView6 thirdNextImage;
    public OutlineTextView firstText;
    public OutlineTextView secondText;
    public FrameLayout container;
    public boolean active;
    public int level;

    public FadeImageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The lookups below run on this view, so they depend on the inflated children ending up
        // under it.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.g2r, this, true);
        this.firstText = findViewById(R.id.zc6);
        this.secondText = findViewById(R.id.zc7);
        this.container = findViewById(R.id.s1u);
        this.firstImage = findViewById(R.id.l1p);
        this.secondImage = findViewById(R.id.ld_);
        this.thirdImage = findViewById(R.id.lg2);
        this.firstNextImage = findViewById(R.id.l1q);
        this.secondNextImage = findViewById(R.id.lda);
        this.thirdNextImage = findViewById(R.id.lg3);
        OutlineTextView outlineTextView = this.firstText;
        // Text views are null-checked because findViewById returns null when no view with that id
        // exists.
        if (outlineTextView != null) {
            outlineTextView.applyOutlineStyle();
        }
        OutlineTextView outlineTextView2 = this.secondText;
        if (outlineTextView2 != null) {
            outlineTextView2.applyOutlineStyle();
        }
        // Both text views get the same RankStickerHelper.LAYOUT_STROKE_WIDTH, set through the
        // public fields with hasStrokeWidth flagged alongside.
        OutlineTextView outlineTextView3 = this.firstText;
        if (outlineTextView3 != null) {
            int strokeWidth = RankStickerHelper.LAYOUT_STROKE_WIDTH;
            outlineTextView3.hasStrokeWidth = true;
            outlineTextView3.strokeWidth = strokeWidth;
        }
        OutlineTextView outlineTextView4 = this.secondText;
        if (outlineTextView4 != null) {
            int strokeWidth = RankStickerHelper.LAYOUT_STROKE_WIDTH;
            outlineTextView4.hasStrokeWidth = true;
            outlineTextView4.strokeWidth = strokeWidth;
        }
    }

    /**
     * Returns an unstarted animator, so the caller must start it or add it to an animator set.
     */
    public final ObjectAnimator createFadeInAnimator(AvatarView6 image, AvatarView6 nextImage, long firstBound, long secondBound, int progress, int position, boolean skipFade) {
        float startAlpha;
        BooleanHolder reached = new BooleanHolder();
        // With bounds 10 and 20, progress 15 passes 15 > 10 and 15 <= 20 and starts at alpha 0.
        // Progress 5 fails both tests and starts at 1. With the bounds swapped to 20 and 10,
        // progress 15 still starts at 0.
        if (!skipFade) {
            long progressValue = progress;
            // Start transparent when the progress lies between the two bounds
            startAlpha = (progressValue > firstBound ? progressValue <= secondBound : progressValue > secondBound) ? 0.0f : 1.0f;
        } else {
            startAlpha = 1.0f;
        }
        // reached is true only for a positive secondBound that progress has not passed, e.g. bound
        // 20 and progress 15; it is handed to the first listener.
        if (secondBound > 0 && progress <= secondBound) {
            reached.element = true;
        }
        // The paired image is made visible before animating, even when the animation starts fully
        // opaque.
        if (nextImage != null) {
            ViewUtils5.setVisibility(nextImage, 0);
        }
        // Only a transparent start rebinds the paired image's badge, with this.level and
        // firstBound as the target; bindBadge returns early for a null image.
        if (startAlpha < 1.0f) {
            ProgressLevelResources.bindBadge(this.level, progress, (int) firstBound, nextImage);
        }
        // Animates View.ALPHA from startAlpha to 1 over 240 ms; with startAlpha already 1 it still
        // runs but alpha stays constant.
        ObjectAnimator animator = ObjectAnimator.ofFloat(image, View.ALPHA, startAlpha, 1.0f);
        animator.setDuration(240L);
        animator.setInterpolator(InterpolatorFactory.createCubicBezier(0.66f, -0.0f, 0.34f, 1.0f));
        animator.addListener(new AAListenerS80S0201000_34(image, reached, position, 0));
        animator.addListener(new AAListenerS328S0100000_34(nextImage, 4));
        return animator;
    }
}
