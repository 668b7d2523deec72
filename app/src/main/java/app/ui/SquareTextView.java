/*
 * Text view that measures normally and then grows its shorter side to match the longer one so the
 * view is square, shifting its drawing by half the added space so the content stays centred.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public final class SquareTextView extends AppCompatTextView {
    public int offsetX;
    public int offsetY;
    public SquareTextView(Context context) {
        super(context, null);
    }
    @Override
    public final void draw(Canvas canvas) {
        // Centres the content inside the enlarged square
        canvas.translate(this.offsetX / 2, this.offsetY / 2);
        super.draw(canvas);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Example: a measured size of 120×80 gives offsetY 40, offsetX 0 and a 120×120 view; draw
        // then shifts the content down by 20.
        int max = Math.max(measuredWidth, measuredHeight);
        if (measuredWidth > measuredHeight) {
            this.offsetY = measuredWidth - measuredHeight;
            this.offsetX = 0;
        } else {
            this.offsetY = 0;
            this.offsetX = measuredHeight - measuredWidth;
        }
        setMeasuredDimension(max, max);
    }
}
