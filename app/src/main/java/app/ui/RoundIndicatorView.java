/*
 * Custom view that draws a horizontal row of filled circles, one per count, and paints the circle
 * at mPosition in the selected color. The dot size, spacing, both colors and the initial count are
 * read once from styled XML attributes in the constructor. Unless the parent fixes a dimension,
 * onMeasure sizes the view from the count, dot size and spacing plus padding. onDraw lays the dots
 * out left to right from the top-left padding. setCount remeasures and redraws, setPosition only
 * redraws, and setViewPager attaches a listener that calls setPosition whenever a page is
 * selected.
 */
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
        // indicatorSize is each dot's diameter, so an 8px size gives a 4px radius.
        this.radius = this.indicatorSize / 2.0f;
        // The fallback colors apply only when the XML attribute is absent.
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
        // Padding is read again on every draw, so padding changes show up in drawing without a new
        // measure pass.
        this.paddingLeft = (float) getPaddingLeft();
        this.paddingTop = (float) getPaddingTop();
        this.paint.setColor(this.defaultColor);
        float x = this.paddingLeft;
        int i = 0;
        while (i < this.count) {
            // Only a position in 0..count-1 matches a dot; any other value leaves every dot in the
            // default color.
            if (this.mPosition == i) {
                this.paint.setColor(this.selectedColor);
            } else {
                this.paint.setColor(this.defaultColor);
            }
            float dotRadius = this.radius;
            // Each center is offset by one radius, so the circle's left edge sits on x and its top
            // edge on the top padding.
            canvas.drawCircle(x + dotRadius, this.paddingTop + dotRadius, dotRadius, this.paint);
            // The step is one diameter plus one gap: with size 8 and spacing 4, the centers fall
            // at 4, 16 and 28 past the left padding.
            x += this.indicatorSize + this.spacing;
            i++;
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than MeasureSpec.EXACTLY measures from content.
        if (mode != View.MeasureSpec.EXACTLY) {
            size = getPaddingLeft() + getPaddingRight();
            int dotCount = this.count;
            if (dotCount > 0) {
                // Content width is count diameters plus count-1 gaps. For example, 3 dots of size
                // 8 with spacing 4 and padding 2+2 gives 4+24+8 = 36.
                size = (int) (((float) size) + (((float) dotCount) * this.indicatorSize + ((float) (dotCount - 1)) * this.spacing));
            }
            // Under MeasureSpec.AT_MOST the content size is raised to at least the
            // suggested minimum.
            if (mode == View.MeasureSpec.AT_MOST) {
                size = Math.max(size, getSuggestedMinimumWidth());
            }
        }
        if (heightMode != View.MeasureSpec.EXACTLY) {
            // Height is one dot diameter plus the vertical padding, or just the padding when count
            // is zero.
            heightSize = getPaddingBottom() + getPaddingTop();
            if (this.count > 0) {
                heightSize += (int) this.indicatorSize;
            }
            if (heightMode == View.MeasureSpec.AT_MOST) {
                heightSize = Math.max(heightSize, getSuggestedMinimumHeight());
            }
        }
        setMeasuredDimension(size, heightSize);
    }

    public void setCount(int count) {
        this.count = count;
        // A spec of 0 means UNSPECIFIED with size 0, so both dimensions are recomputed from
        // content for the new count, without the AT_MOST minimum.
        measure(0, 0);
        invalidate();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        ViewPager viewPager3 = this.viewPager;
        if (viewPager3 != null) {
            // A null pager is only stored. Otherwise each call adds one more listener to the
            // pager.
            viewPager3.addOnPageChangeListener(new RoundIndicatorPageListener(this));
        }
    }
}
