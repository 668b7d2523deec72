/*
 * Holds shared static drawing objects: a paint that erases to transparent through CLEAR mode, a
 * reusable rectangle, and an overlay paint that stays null until assigned.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class CropPaints {
    public final static Paint clearPaint = new Paint();
    public final static RectF tempRect = new RectF();
    public static Paint overlayPaint;

    static {
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setColor(Color.TRANSPARENT);
    }
}
