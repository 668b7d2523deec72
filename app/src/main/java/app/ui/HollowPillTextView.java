/*
 * Draws a white pill behind the text and punches the glyphs out of it, so whatever lies under the
 * view shows through the letters.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bytedance.tux.input.TuxTextView;

public final class HollowPillTextView extends TuxTextView {

    public final Paint hollowPaint;
    public final PorterDuffXfermode clearMode;
    public final RectF bounds = new RectF();

    public HollowPillTextView(Context context) {
        super(context, null, 0);
        this.hollowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hollowPaint.setColor(Color.WHITE);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.bounds.left = 0.0f;
        this.bounds.top = 0.0f;
        this.bounds.right = getWidth();
        this.bounds.bottom = getHeight();
        // The offscreen layer keeps the CLEAR text from erasing anything beyond this view's own
        // white shape; restore() then composites the finished layer.
        canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // The radius is half the height, e.g. 40 px tall gives 20 px, so both ends are full
        // semicircles.
        float height = getHeight() / 2.0f;
        canvas.drawRoundRect(this.bounds, height, getHeight() / 2.0f, this.hollowPaint);
        // The CLEAR mode stays on the text paint after this draw.
        getPaint().setXfermode(this.clearMode);
        super.onDraw(canvas);
        canvas.restore();
    }
}
