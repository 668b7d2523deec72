package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomMaxWidthConstraintLayout extends ConstraintLayout {

    public Integer customMaxWidth;

    public CustomMaxWidthConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setCustomMaxWidth(Integer maxWidth) {
        this.customMaxWidth = maxWidth;
    }

    public final Integer getCustomMaxWidth() {
        return this.customMaxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Integer maxWidth = this.customMaxWidth;
        if (maxWidth == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // With MeasureSpec.AT_MOST, width is capped at customMaxWidth and
            // the parent's width spec is ignored. A new value takes effect at the next measure
            // pass.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(maxWidth.intValue(), View.MeasureSpec.AT_MOST), heightMeasureSpec);
        }
    }
}
