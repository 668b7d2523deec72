/*
 * Frame layout that, when inflated, builds one centered ScalableTextView2 with a TextStyleHelper
 * typeface, a color resource and size 60, and adds it as its only child.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public class BaseCountDownView extends FrameLayout {
    public ScalableTextView2 countDownText;

    public BaseCountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R$styleable.CountDownView, 0, 0);
        obtainStyledAttributes.getInteger(R$styleable.CountDownView_count_down, 4000);
        // The TypedArray has to be recycled once its attributes are read.
        obtainStyledAttributes.recycle();
        Context context2 = getContext();
        this.countDownText = new ScalableTextView2(getContext(), null);
        // The typeface is built from the text view's default size, because the size only changes
        // to 60 afterwards.
        this.countDownText.setTypeface(TextStyleHelper.createTypeface(this.countDownText.getTextSize(), 500, context2));
        this.countDownText.setTextColor(getResources().getColor(R.color.a39));
        this.countDownText.setTextSize(60.0f);
        this.countDownText.setGravity(17);
        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the text takes its own size and
        // sits in the middle of the frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        addView(this.countDownText, layoutParams);
        AnimationUtils.loadAnimation(context2, R.anim.h0);
    }

    public void setCountDownListener(CloseListener closeListener) {
    }
}
