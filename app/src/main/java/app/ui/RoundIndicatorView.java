package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.app.R;

public class RoundIndicatorView extends View {
    public int count;
    public int defaultColor;
    public float indicatorSize;
    public int mPosition;
    public float paddingLeft;
    public float paddingTop;
    public Paint paint;
    public float radius;
    public int selectedColor;
    public float spacing;
    public ViewPager viewPager;

    public RoundIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ttlive_RoundIndicatorView, 0, 0);
        this.spacing = obtainStyledAttributes.getDimension(R.styleable.ttlive_RoundIndicatorView_ri_space, 0.0f);
        this.indicatorSize = obtainStyledAttributes.getDimension(R.styleable.ttlive_RoundIndicatorView_ri_size, 0.0f);
        // Radius is half the size so each dot exactly fills its indicatorSize box.
        this.radius = this.indicatorSize / 2.0f;
        this.defaultColor = obtainStyledAttributes.getColor(R.styleable.ttlive_RoundIndicatorView_ri_default_color, -1726079458);
        this.selectedColor = obtainStyledAttributes.getColor(R.styleable.ttlive_RoundIndicatorView_ri_selected_color, -10704);
        this.count = obtainStyledAttributes.getInt(R.styleable.ttlive_RoundIndicatorView_ri_count, 0);
        obtainStyledAttributes.recycle();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.mPosition = 0;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paddingLeft = (float) getPaddingLeft();
        this.paddingTop = (float) getPaddingTop();
        this.paint.setColor(this.defaultColor);
        float f = this.paddingLeft;
        int i = 0;
        // Dots go left to right with centres indicatorSize + spacing apart; e.g. size 10 and
        // spacing 4 give centres at 5, 19 and 33 past the padding.
        while (i < this.count) {
            if (this.mPosition == i) {
                this.paint.setColor(this.selectedColor);
            } else {
                this.paint.setColor(this.defaultColor);
            }
            float f2 = this.radius;
            // Dots are aligned to the top padding, not centred vertically.
            canvas.drawCircle(f + f2, this.paddingTop + f2, f2, this.paint);
            f += this.indicatorSize + this.spacing;
            i++;
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        // Any mode other than MeasureSpec.EXACTLY measures from content.
        if (mode != View.MeasureSpec.EXACTLY) {
            size = getPaddingLeft() + getPaddingRight();
            int i3 = this.count;
            if (i3 > 0) {
                // Width is padding + n*size + (n-1)*spacing; e.g. 3 dots of 10px with 4px spacing
                // give 38 plus padding.
                size = (int) (((float) size) + (((float) i3) * this.indicatorSize + ((float) (i3 - 1)) * this.spacing));
            }
            // Under MeasureSpec.AT_MOST the content size is raised to at least the
            // suggested minimum.
            if (mode == View.MeasureSpec.AT_MOST) {
                size = Math.max(size, getSuggestedMinimumWidth());
            }
        }
        if (mode2 != View.MeasureSpec.EXACTLY) {
            size2 = getPaddingBottom() + getPaddingTop();
            // With no dots only the padding counts toward height.
            if (this.count > 0) {
                size2 += (int) this.indicatorSize;
            }
            if (mode2 == View.MeasureSpec.AT_MOST) {
                size2 = Math.max(size2, getSuggestedMinimumHeight());
            }
        }
        setMeasuredDimension(size, size2);
    }

    public void setCount(int i) {
        this.count = i;
        // Specs of 0 are UNSPECIFIED, so the measured size follows the new count; this call alone
        // does not request a layout pass.
        measure(0, 0);
        invalidate();
    }

    public void setPosition(int i) {
        // Not range-checked; a position outside 0..count-1 highlights no dot.
        this.mPosition = i;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager2) {
        this.viewPager = viewPager2;
        ViewPager viewPager3 = this.viewPager;
        // Each call adds another listener; none are removed here.
        if (viewPager3 != null) {
            viewPager3.addOnPageChangeListener(new RoundIndicatorPageListener(this));
        }
    }
}
