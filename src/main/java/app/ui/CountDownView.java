/*
 * Frame layout holding a large centered count text. The count length and a remove-after-count flag
 * come from CountDownView XML attributes and are kept in public fields. A fade animation is loaded
 * for later use, and a capture-start listener can be attached.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountDownView extends FrameLayout {
    public ScalableTextView2 countText;
    public Animation fadeAnimation;
    public boolean removeAfterCount = true;
    public int countDownSeconds = 0;
    public CaptureStartListener countDownListener = null;

    public CountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R$styleable.CountDownView, 0, 0);
        // Falls back to 4000 when the count_down attribute is absent, and removeAfterCount falls
        // back to true in the same way.
        this.countDownSeconds = obtainStyledAttributes.getInteger(R$styleable.CountDownView_count_down, 4000);
        this.removeAfterCount = obtainStyledAttributes.getBoolean(R$styleable.CountDownView_remove, true);
        obtainStyledAttributes.recycle();
        Context context2 = getContext();
        this.countText = new ScalableTextView2(getContext(), null);
        // The color and size set after this call replace any that the style sets.
        this.countText.applyStyle(R.style.a70);
        ScalableTextView2 scalableTextView2 = this.countText;
        Integer resolveAttrColor = ThemeAttrResolver2.resolveAttrColor(R.attr.zz, context2);
        // Uses 0, a fully transparent color, when the theme attribute does not resolve.
        scalableTextView2.setTextColor(resolveAttrColor != null ? resolveAttrColor.intValue() : 0);
        this.countText.setTextSize(60.0f);
        this.countText.setGravity(17);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        addView(this.countText, layoutParams);
        this.fadeAnimation = AnimationUtils.loadAnimation(context2, R.anim.ca);
    }

    /**
     * Only stores the listener; nothing in this class calls it.
     */
    public final void setCountDownListener(CaptureStartListener captureStartListener) {
        this.countDownListener = captureStartListener;
    }
}
