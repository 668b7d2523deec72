/*
 * Drives a draggable handle over a range strip. Down records start points, move slides the handle
 * inside the strip and updates the strip and start-time label, and up turns the handle's center
 * into a seek time for the wave target's listener. Pixel offsets map onto 0..maxValue through the
 * strip width.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MusicDragView implements View.OnTouchListener {

    /**
     * maxValue must be positive; seekPosition keeps the last time sent on seek.
     */
    public int maxValue, position, seekPosition;

    public View anchorView;

    public String label;

    public BubbleView4 bubbleView;

    public ImageView handleView;

    public RangeView rangeView;

    public TextView startTimeText, endTimeText;

    public WaveTarget waveTarget;

    /**
     * Span length in pixels is width times position over maxValue, or width times 15000 over
     * maxValue once position reaches maxValue: width 600, maxValue 60000 and position 30000 give
     * 300.
     */
    public final int computeLength() {
        return position >= maxValue ? (int) ((((float) this.rangeView.getWidth()) * 1.0f) * 15000.0f / ((float) this.maxValue)) : (int) ((((double) this.rangeView.getWidth()) * 1.0d) * ((double) this.position) / ((double) this.maxValue));
    }

    public final int computeVisibleLength() {
        return position >= maxValue || locked ? this.rangeView.getWidth() : (int) ((((double) this.rangeView.getWidth()) * 1.0d) * ((double) this.position) / ((double) this.maxValue));
    }

    /**
     * When true, move events leave the handle in place.
     */
    public boolean locked;

    public float downHandleX;

    public float downRawX;

    public Seekable unusedSink;

    public final void setWaveVisible(boolean visible) {
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE; the bubble takes the opposite state.
        ViewUtils5.setVisibility(visible ? 0 : 8, this.handleView);
        View view = this.rangeView;
        i = visible ? 0 : 8;
        int visibility = view.getVisibility();
        view.setVisibility(i);
        AttachInfoRecomputeHelper.animateVisibility(visibility, i, view);
        ViewUtils5.setViewVisibility(this.startTimeText, visible ? 0 : 8);
        ViewUtils5.setViewVisibility(this.endTimeText, visible ? 0 : 8);
        View view3 = this.bubbleView;
        i = visible ? 8 : 0;
        int visibility2 = view3.getVisibility();
        view3.setVisibility(i);
        AttachInfoRecomputeHelper.animateVisibility(visibility2, i, view3);
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putString("scene", "MusicDragView");
        // Status is 1 when hidden and 0 when shown.
        builder.putInt(!visible ? 1 : 0, "status");
        EventTracker6.onEvent("tool_performance_show_music_wave", builder.params);
    }

    public RelativeLayout labelContainer;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            this.downRawX = motionEvent.getRawX();
            this.downHandleX = this.handleView.getX();
        } else if (action == 1) {
            // The handle center relative to the strip, floored at 0, taken as a fraction of strip
            // width gives the seek time.
            int offset = (int) ((this.handleView.getX() - this.rangeView.getX()) + ((float) (this.handleView.getWidth() / 2)));
            if (offset < 0) {
                offset = 0;
            }
            this.seekPosition = (int) ((((double) offset) * 1.0d) / ((double) this.rangeView.getWidth()) * ((double) this.maxValue));
            WaveTarget target = this.waveTarget;
            if (target != null) {
                ((WaveHolder) target).listener.onSeekChanged(this.seekPosition);
            }
        } else if (action == 2 && !this.locked) {
            // The handle moves by the finger's delta since down.
            float rawX = this.downHandleX + (motionEvent.getRawX() - this.downRawX);
            if (rawX < this.rangeView.getX() - ((float) (this.handleView.getWidth() / 2))) {
                rawX = this.rangeView.getX() - ((float) (this.handleView.getWidth() / 2));
            }
            // Keeps the handle center at least computeLength pixels before the strip's right edge.
            if ((rawX - this.rangeView.getX()) + ((float) (this.handleView.getWidth() / 2)) >= ((float) (this.rangeView.getWidth() - computeLength()))) {
                rawX = (this.rangeView.getX() - ((float) (this.handleView.getWidth() / 2))) + ((float) this.rangeView.getWidth()) - ((float) computeLength());
            }
            if (rawX < 0.0f) {
                rawX = 0.0f;
            }
            // Zero duration places the handle at once, so the next line reads its new x.
            this.handleView.animate().x(rawX).setDuration(0).start();
            int x = (int) ((this.handleView.getX() + ((float) (this.handleView.getWidth() / 2))) - this.rangeView.getX());
            int start = (x < 0 || this.locked) ? 0 : x;
            this.rangeView.setStart(start);
            this.rangeView.setLength(computeVisibleLength());
            TextView textView = this.startTimeText;
            // Strip x 40, width 600, handle width 24 and handle x 328 give an offset of 300, so
            // 30000 with maxValue 60000; out-of-range results show as 0.
            int time = (int) ((((((double) this.handleView.getX()) * 1.0d) - ((double) this.rangeView.getX())) + ((double) (this.handleView.getWidth() / 2))) / ((double) this.rangeView.getWidth()) * ((double) this.maxValue));
            if (time < 0) {
                time = 0;
            }
            if (time > this.maxValue) {
                time = 0;
            }
            textView.setText(TimeFormatter3.formatDuration(time));
        }
        // Every event is consumed, so the gesture's later move and up events keep arriving here.
        return true;
    }
}
