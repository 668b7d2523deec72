/*
 * A FrameLayout that inflates a card layout into itself and keeps its image, text and action child
 * views. When a feature flag is on, it also gives its inner container a drawable background and
 * padding.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CmsCardView extends FrameLayout {

    public final SmartImageView imageView;
    public final TuxTextView textView;
    public final FrameLayout actionContainer;
    public Animator currentAnimator;
    public Animator secondaryAnimator;
    public boolean isAnimating;

    public CmsCardView(Context context) {
        super(context);
        // The flag is read once, before inflation; changing it later does not restyle views
        // already built.
        boolean featureEnabled = FeatureFlags89.isEnabled();
        FrameLayout.inflate(context, R.layout.cms, this);
        // Clipping is turned off both here and on the inner container, so children may draw
        // outside the bounds of either.
        setClipChildren(false);
        setClipToPadding(false);
        ViewGroup inner = findViewById(R.id.muu);
        inner.setClipChildren(false);
        inner.setClipToPadding(false);
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, in the form a RecyclerView
        // item needs.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -1);
        ViewAttachTracker.track(this);
        setLayoutParams(params);
        // These lookups depend on the inflate above having added the children; without it they
        // would return null.
        imageView = findViewById(R.id.all);
        textView = findViewById(R.id.s4u);
        actionContainer = findViewById(R.id.alk);
        if (featureEnabled) {
            inner.setBackground(LikeDrawables.createDrawable(context));
            // Padding is 12 dp left, 4 dp top, 11 dp right and 4 dp bottom, each converted to a
            // pixel offset before it is applied.
            int left = DimensionUtils2.toPixelOffset(DpConverter2.dpToPx(12));
            int top = DimensionUtils2.toPixelOffset(DpConverter2.dpToPx(4));
            int right = DimensionUtils2.toPixelOffset(DpConverter2.dpToPx(11));
            int bottom = DimensionUtils2.toPixelOffset(DpConverter2.dpToPx(4));
            inner.setPadding(left, top, right, bottom);
        }
    }
}
