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

    public final void setCustomMaxWidth(Integer num) {
        this.customMaxWidth = num;
    }

    public final Integer getCustomMaxWidth() {
        return this.customMaxWidth;
    }

    @Override
    public void onMeasure(int i, int i2) {
        Integer num = this.customMaxWidth;
        if (num == null) {
            super.onMeasure(i, i2);
        } else {
            // With MeasureSpec.AT_MOST, width is capped at customMaxWidth and
            // the parent's width spec is ignored. A new value takes effect at the next measure
            // pass.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(num.intValue(), View.MeasureSpec.AT_MOST), i2);
        }
    }
}
