/*
 * Draws thin full-height vertical bars in a theme color, one per value in fractions, placed at
 * that fraction of the width between the start and end padding.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class BarChartView extends View {
    public final float barWidth;
    public final Paint barPaint;
    public final RectF barRect;
    public final List<Float> fractions;

    public BarChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.barWidth = DpConverter.dpToPx(1);
        this.barPaint = new Paint();
        this.barRect = new RectF();
        this.fractions = new ArrayList<>();
        this.barPaint.setAntiAlias(true);
        this.barPaint.setColor(AppContextHolder4.resolveThemeColor(R.attr.e5));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Number floatValue : this.fractions) {
            // Maps the fraction into the padded content: a width of 300 with 10px padding on each
            // side leaves 280, so 0.5 lands at 10 + 140 = 150. The bar then spans 150 ± barWidth,
            // twice barWidth wide, with corners rounded by barWidth.
            float floatValue2 = floatValue.floatValue() * (getWidth() - getPaddingStart() - getPaddingEnd());
            this.barRect.set((getPaddingStart() + floatValue2) - this.barWidth, 0.0f, (getPaddingStart() + floatValue2) + this.barWidth, getHeight());
            RectF rectF = this.barRect;
            float f = this.barWidth;
            canvas.drawRoundRect(rectF, f, f, this.barPaint);
        }
    }
}
