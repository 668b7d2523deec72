/*
 * Draws a circular progress ring split into two 164-degree arcs, one on the right and one on the
 * left, with a centered label for the roll type. setProgress sets the right arc's sweep and resets
 * the left one, and onDraw paints the tracks and then the progress arcs with the same stroke
 * paint.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RollProgressView extends FrameLayout {
    public final RollLabelView label;
    public final Paint arcPaint = new Paint();
    public float progressSweep;
    public float trailingSweep;

    @Override // android.view.View
    public final boolean willNotDraw() {
        // Together with setWillNotDraw(false), returning false makes this FrameLayout run onDraw.
        return false;
    }

    public RollProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        setWillNotDraw(false);
        RollLabelView rollLabelView = new RollLabelView(context);
        this.label = rollLabelView;
        // The label is a 64dp square; gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils2.getPixelSize(DpConverter2.getPx(Float.valueOf(64.0f))), DimenUtils2.getPixelSize(DpConverter2.getPx(Float.valueOf(64.0f))));
        layoutParams.gravity = 17;
        addView(rollLabelView, layoutParams);
        Paint paint = this.arcPaint;
        paint.setStyle(Paint.Style.STROKE);
        // The 4dp stroke is centered on the arc bounds, and onDraw insets those bounds by 2dp so
        // the ring stays inside the view.
        paint.setStrokeWidth(DpConverter2.getPx(4.0f));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void setRoll(OperateType2 operateType) {
        String str;
        RollLabelView rollLabelView = this.label;
        switch (operateType) {
            case A:
                str = "A";
                break;
            case B:
                str = "B";
                break;
            default:
                throw new NoWhenBranchException();
        }
        rollLabelView.setText(str);
    }

    public final void setProgress(float f) {
        // Maps progress onto the 164-degree arc without clamping: 0.5 gives 82 degrees, while 1.2
        // gives 196.8 and runs past the track.
        this.progressSweep = 0.0f + (f * 164.0f);
        this.trailingSweep = 0.0f;
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Paint paint = this.arcPaint;
        // translucent track arcs first, then the white progress arcs on top
        paint.setColor(872415231);
        // Canvas angles start at 3 o'clock and grow clockwise, so -82 to 82 spans the right side
        // and 98 to 262 the left. That leaves 16-degree gaps at the top and bottom.
        canvas.drawArc(DpConverter2.getPx(Float.valueOf(2.0f)), DpConverter2.getPx(Float.valueOf(2.0f)), getWidth() - DpConverter2.getPx(Float.valueOf(2.0f)), getHeight() - DpConverter2.getPx(Float.valueOf(2.0f)), -82.0f, 164.0f, false, this.arcPaint);
        canvas.drawArc(DpConverter2.getPx(Float.valueOf(2.0f)), DpConverter2.getPx(Float.valueOf(2.0f)), getWidth() - DpConverter2.getPx(Float.valueOf(2.0f)), getHeight() - DpConverter2.getPx(Float.valueOf(2.0f)), 98.0f, 164.0f, false, this.arcPaint);
        paint.setColor(-1);
        canvas.drawArc(DpConverter2.getPx(Float.valueOf(2.0f)), DpConverter2.getPx(Float.valueOf(2.0f)), getWidth() - DpConverter2.getPx(Float.valueOf(2.0f)), getHeight() - DpConverter2.getPx(Float.valueOf(2.0f)), -82.0f, this.progressSweep, false, this.arcPaint);
        canvas.drawArc(DpConverter2.getPx(Float.valueOf(2.0f)), DpConverter2.getPx(Float.valueOf(2.0f)), getWidth() - DpConverter2.getPx(Float.valueOf(2.0f)), getHeight() - DpConverter2.getPx(Float.valueOf(2.0f)), 98.0f, this.trailingSweep, false, this.arcPaint);
        super.onDraw(canvas);
    }
}
