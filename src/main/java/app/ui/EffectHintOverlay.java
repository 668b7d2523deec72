/*
 * Shows a temporary hint over a FrameLayout supplied by the caller. show inflates a hint layout,
 * inserts it as the container's first child, fills its text and optional icon from an EffectHint,
 * dims one inner view to 30% opacity and starts a 5500ms linear animator whose updates go to a
 * HintAnimationListener. dismiss cancels that animator and removes the inflated view through
 * ViewUtils5. show must run first, because dismiss returns early while no hint has been set.
 */
package app.ui;

import Y.HintAnimationListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 特效提示浮层。show 时向容器插入提示 View（文字 + 可选图标），把蒙层透明度设为 0.3，并启动 5500ms 线性动画；
 * dismiss 取消动画并移除提示 View。
 * Effect hint overlay. show() inserts the hint view (text plus optional icon) into the container,
 * sets the dim view alpha to 0.3 and starts a 5500ms linear animator; dismiss() cancels the
 * animator and removes the hint view.
 */
public final class EffectHintOverlay {

    public View dimView;
    public FrameLayout container;
    public EffectHint effectHint = null;
    public View hintView;
    public boolean showing = false;
    /**
     * A fresh animator replaces this one on every show, so the duration and listener configured
     * there belong only to the new instance.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(0, 5500);

    public EffectHintOverlay() {
        this(0);
    }

    public EffectHintOverlay(int flags) {}

    public void dismiss() {
        // effectHint is assigned only by show, so calling dismiss before any show does nothing.
        if (this.effectHint == null) {
            return;
        }
        this.animator.cancel();
        FrameLayout layout = this.container;
        if (layout == null) {
            layout = null;
        }
        View hint = this.hintView;
        if (hint == null) {
            hint = null;
        }
        ViewUtils5.removeView(hint, layout);
        this.showing = false;
    }

    public void show(FrameLayout container, EffectHint hint) {
        this.effectHint = hint;
        this.container = container;

        Context ctx = container.getContext();
        LayoutInflater inflater = ViewUtils5.layoutInflaterFrom(ctx);
        View inflated = ViewUtils5.inflate(inflater, R.layout.d8k, container, false);
        this.hintView = inflated;

        FrameLayout parent = this.container;
        if (parent == null) {
            parent = null;
        }
        // Index 0 places the hint beneath the container's existing children in drawing order.
        parent.addView(this.hintView, 0);

        View root = this.hintView;
        if (root == null) {
            root = null;
        }
        this.dimView = root.findViewById(R.id.hn2);

        View root2 = this.hintView;
        if (root2 == null) {
            root2 = null;
        }
        TextView hintText = (TextView) root2.findViewById(R.id.vjh);

        View root3 = this.hintView;
        if (root3 == null) {
            root3 = null;
        }
        AppCompatImageView iconView = (AppCompatImageView) root3.findViewById(R.id.vji);

        EffectHint h = this.effectHint;
        if (h != null) {
            hintText.setText(h.getHint());
            // An empty icon string hides the icon view (visibility 8, GONE). A non-empty one shows
            // it (0, VISIBLE) and loads the icon with FIT_CENTER scaling and a placeholder
            // resource set.
            if (h.getHintIcon().length() > 0) {
                ViewUtils5.setVisibility(iconView, 0);
                ImageLoaderProvider loader = ImageLoaderProvider.INSTANCE;
                Context ctx2 = container.getContext();
                String iconUrl = h.getHintIcon();
                ImageRequestOptionsBuilder optsBuilder = new ImageRequestOptionsBuilder();
                optsBuilder.scaleType = ImageView.ScaleType.FIT_CENTER;
                optsBuilder.setPlaceholderResId(R.drawable.ayc);
                loader.loadImage(ctx2, iconUrl, iconView, new ImageRequestOptions2(optsBuilder));
            } else {
                ViewUtils5.setVisibility(iconView, 8);
            }
        }

        View dimTarget = this.dimView;
        if (dimTarget == null) {
            dimTarget = null;
        }
        ViewUtils5.setAlpha(dimTarget, 0.3F);

        // Values run from 0 to 5500 over 5500ms with a linear interpolator, so each update value
        // tracks the elapsed milliseconds; at 2750ms the value is 2750.
        this.animator = ValueAnimator.ofInt(0, 5500);
        this.animator.setDuration(5500L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new HintAnimationListener(this, 0));
        this.animator.start();

        this.showing = true;
    }
}
