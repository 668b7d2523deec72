/*
 * Compound check view that applies three helpers to the same attribute set and default style
 * attribute. A clip helper wraps drawing, and a text-size helper rescales every size passed to
 * setTextSize and follows text appearance changes. A compound-button style helper is applied once
 * and not kept.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public class CheckSwitchView extends CompoundCheckBase {
    public ClipHelper clipHelper;
    public TextViewStyleHelper textSizeHelper;

    public CheckSwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.clipHelper = new ClipHelper(this);
        this.clipHelper.applyAttributeSet(attributeSet, R.attr.c6_, 0);
        this.textSizeHelper = new TextViewStyleHelper(this);
        this.textSizeHelper.applyAttributeSet(attributeSet, R.attr.c6_, 0);
        new CompoundButtonStyleHelper(this).applyAttributeSet(attributeSet, R.attr.c6_, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Without a clip helper, the view draws unclipped.
        if (this.clipHelper == null) {
            super.draw(canvas);
            return;
        }
        // clipCanvas must run before the superclass draws so the content is clipped, and its
        // returned flag decides whether a matching restore is owed afterwards.
        boolean clipped = this.clipHelper.clipper.clipCanvas(canvas);
        super.draw(canvas);
        if (clipped) {
            canvas.restore();
        }
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        // The superclass applies the appearance first, and then the helper gets the same resource
        // id so its scaling stays in step.
        super.setTextAppearance(context, i);
        this.textSizeHelper.setTextAppearance(i);
    }

    @Override
    public final void setTextSize(int i, float f) {
        super.setTextSize(i, this.textSizeHelper.scaleFontSize(f));
    }
}
