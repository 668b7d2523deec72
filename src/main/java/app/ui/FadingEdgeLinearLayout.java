/*
 * Decides after each layout whether the horizontal children are wider than the layout and, if so,
 * fades out its right-most FADE_WIDTH pixels while drawing them. onLayout sets needsFade and
 * dispatchDraw reads it on the following draw pass, so the flag reflects the most recent layout. A
 * vertical orientation never fades.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fades out the trailing edge when horizontal children overflow the layout width.
 */
public final class FadingEdgeLinearLayout extends LinearLayout {
    /**
     * 16 dp converted once to whole pixels in the static initializer below.
     */
    public static final int FADE_WIDTH;
    public final Paint fadePaint;
    public boolean needsFade;

    public FadingEdgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint paint = new Paint(5);
        // DST_IN keeps what is already drawn, scaled by this paint's alpha, so the gradient acts
        // as a mask rather than adding colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fadePaint = paint;

        if (Build.VERSION.SDK_INT >= 28) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int save;
        if (needsFade) {
            // Drawing the children into an offscreen layer confines the DST_IN mask to this
            // layout's own content, leaving whatever lies behind it unaffected.
            save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            super.dispatchDraw(canvas);

            if (needsFade) {
                float startX = getWidth() - FADE_WIDTH;
                // The gradient runs from opaque black at startX to transparent at the right edge,
                // so children stay fully visible left of the strip and fade to nothing at the
                // edge.
                LinearGradient shader = new LinearGradient(startX, 0, getWidth(), 0,
                        new int[]{0xFF000000, 0x00000000}, null, Shader.TileMode.CLAMP);

                fadePaint.setShader(shader);
                canvas.drawRect(startX, 0, getWidth(), getHeight(), fadePaint);
            }

            canvas.restoreToCount(save);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (getOrientation() == HORIZONTAL) {
            int totalWidth = 0;

            for (View child : new ViewChildren(this)) {
                int measuredWidth;
                if (child instanceof TextView) {
                    TextView tv = (TextView) child;
                    // Use the full text width so ellipsized text still counts as overflowing.
                    measuredWidth = Math.max(
                            tv.getMeasuredWidth(),
                            (int) TextWidthUtil.measureTextWidth(tv) + tv.getPaddingStart() + tv.getPaddingEnd()
                    );
                } else {
                    measuredWidth = child.getMeasuredWidth();
                }

                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int startMargin = (lp instanceof MarginLayoutParams)
                        ? ((MarginLayoutParams) lp).getMarginStart() : 0;

                lp = child.getLayoutParams();
                int endMargin = (lp instanceof MarginLayoutParams)
                        ? ((MarginLayoutParams) lp).getMarginEnd() : 0;

                // Margins count toward the total but the layout's own padding does not; children
                // 120 and 200 wide with no margins give 320, which exceeds a 300-pixel-wide layout
                // and turns the fade on.
                totalWidth += measuredWidth + startMargin + endMargin;
            }

            needsFade = totalWidth > getWidth();
        } else {
            needsFade = false;
        }
    }

    static {
        float fadeWidthPx = DpConverter.dpToPx(16);
        FADE_WIDTH = DimenUtils3.toInt(fadeWidthPx);
    }
}
