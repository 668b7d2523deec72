/*
 * Forwards a picked color to the brush panel's color callback, then applies it to the panel's ring
 * view so the preview shows it.
 */
package app.ui;

import android.graphics.Paint;

public final class ColorChangeListener4 implements ColorChangeListener {
    public final BrushToolPanel host;

    public ColorChangeListener4(final BrushToolPanel panel) {
        this.host = panel;
    }

    /**
     * The callback is notified before the ring view changes. The view update is skipped when the
     * panel has no ring view, and invalidate schedules a redraw with the new fill color.
     */
    @Override
    public void onColorChanged(int color) {
        ((BrushActionCallbacks) host.getActionCallbacks()).colorCallback.invoke((Object) Integer.valueOf(color));
        SweepRingView sweepRingView = host.brushCanvas;
        if (sweepRingView != null) {
            sweepRingView.color = color;
            Paint paint = sweepRingView.fillPaint;
            if (paint != null) {
                paint.setColor(color);
            }
            sweepRingView.invalidate();
        }
    }
}
