/*
 * Adds a horizontal pointer offset and a thin filled bar to the bubble. The base draw calls the
 * overridden getPositionX, so every pointer point shifts right by offset pixels. The bar keeps
 * fixed coordinates.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.ss.android.ugc.tiktok.lite.R;

public final class BubbleTabDrawable extends BubbleDrawable2 {

    public final Paint tabPaint;
    public final Path tabPath = new Path();

    public final int offset;
    public final int rSize;

    public BubbleTabDrawable(Context context, int width, int height, int offset) {
        super(width, height, context);
        this.offset = offset;
        // rSize matches the base class's rectSize, as both are half the width.
        this.rSize = width / 2;

        Paint tabPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Integer tabColor = ThemeAttrResolver2.resolveAttr(R.attr.mr,context);
        tabPaint.setColor(tabColor != null ? tabColor : Color.TRANSPARENT);
        this.tabPaint = tabPaint;
    }

    @Override
    public float getPositionX(float position) {
        return DpConverter.dpToPx(position) + rSize + this.offset;
    }

    @Override
    public int getCenterX() {
        return rSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        tabPath.rewind();
        // The bar is a filled quad from x 53.5 to 54 dp and y 13.5 to 37.5 dp, each value passed
        // through dp().
        tabPath.moveTo(dp(107f/2f), dp(27f/2f));
        tabPath.lineTo(dp(108f/2f), dp(27f/2f));
        tabPath.lineTo(dp(108f/2f), dp(75f/2f));
        tabPath.lineTo(dp(107f/2f), dp(75f/2f));
        tabPath.close();
        canvas.drawPath(tabPath,tabPaint);
    }
}
