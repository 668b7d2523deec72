/*
 * Runs one of three UI tasks chosen by $t, each taking its target view from l0 and a fraction from
 * f1. Task 0 scrolls a CutMusicScrollView by f1 of its content width, task 1 places a PointSeekBar
 * thumb and mirrors it for right-to-left layouts, and task 2 places a SliderLayout thumb with no
 * mirroring. Each runs in a trace span, and a throwable, including a ClassCastException when l0
 * holds the wrong view type, is rethrown only when not recoverable.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.RtlUtils7;
import X.PointSeekBar;
import X.SliderLayout;
import X.CutMusicScrollView;
import X.ScrollContentView;

public class ARunnableS10S0100001_32 implements Runnable {
    public final int $t;
    /**
     * Holds the target view; its runtime type must match the cast made by the task that $t
     * selects.
     */
    public Object l0;
    /**
     * Multiplied by a range or width; nothing here clamps it to 0 to 1.
     */
    public float f1;

    public static final void run$2(ARunnableS10S0100001_32 runnable) {
        TraceLogger.begin("FTCAudioRecordSeekBar@b020.seekTo$1");
        try
        {
            ((SliderLayout)runnable.l0).updateBounds();
            SliderLayout slider = (SliderLayout)runnable.l0;
            int range = slider.rangeEnd - slider.rangeStart;
            // The thumb centre lands at startOffset plus f1 of the range: startOffset 20, range
            // 200, f1 0.25 and thumb width 30 give 20 + 50 - 15 = 55. The width halving is integer
            // division, and the int cast truncates the float sum.
            int bounds = (int)(slider.startOffset + range * runnable.f1
                    - slider.thumbView.getWidth() / 2);
            ((SliderLayout)runnable.l0).setThumbOffset(bounds);
        }
        catch (Throwable sliderthr)
        {
            if (!ExceptionFilter.isRecoverable(sliderthr))
            {
                throw sliderthr;
            }
        }
        TraceLogger.end("FTCAudioRecordSeekBar@b020.seekTo$1");
    }

    // Places the thumb at the stored progress, mirrored for right-to-left layouts.
    public final void seekToPosition() {
        ((PointSeekBar)l0).updateBounds();
        PointSeekBar seekBar = (PointSeekBar)l0;
        int range = seekBar.rangeEnd - seekBar.rangeStart;
        float val;
        // Right-to-left flips the fraction to 1 - f1, so the same numbers give 20 + 150 - 15 = 155
        // instead of 55.
        if (RtlUtils7.isRtl(seekBar.getContext()))
        {
            val = seekBar.startOffset
                    + range * (1 - f1)
                    - seekBar.thumbView.getWidth() / 2;
        }
        else
        {
            val = seekBar.startOffset
                    + range * f1
                    - seekBar.thumbView.getWidth() / 2;
        }
        ((PointSeekBar)l0).setThumbOffset((int)val);
    }
    public static final void run$0(ARunnableS10S0100001_32 runnable) {
        TraceLogger.begin("DmtCutMusicScrollView@c9d.startScrollPosition$1");
        try
        {
            ScrollContentView contentView = ((CutMusicScrollView)runnable.l0).contentView;
            // The float product is truncated by the cast: content width 1000 and f1 0.3 give a
            // scrollBy of 300 on x and 0 on y.
            int scrollX = (int)(contentView.getViewWidth() * runnable.f1);
            ((CutMusicScrollView)runnable.l0).scrollBy(scrollX, 0);
        }
        catch (Throwable t)
        {
            if (!ExceptionFilter.isRecoverable(t))
            {
                throw t;
            }
        }
        TraceLogger.end("DmtCutMusicScrollView@c9d.startScrollPosition$1");
    }
    public static final void run$1(ARunnableS10S0100001_32 runnable) {
        TraceLogger.begin("AudioRecordSeekBar@e876.seekTo$1");
        try
        {
            // Calls seekToPosition, which is why task 1 mirrors for right-to-left layouts and task
            // 2 does not.
            runnable.seekToPosition();
        }
        catch (Throwable t)
        {
            if (!ExceptionFilter.isRecoverable(t))
            {
                throw t;
            }
        }
        TraceLogger.end("AudioRecordSeekBar@e876.seekTo$1");
    }
    @Override
    public final void run() {
        switch (this.$t) {
            case 0: {
                run$0(this);
                return;
            }
            case 1: {
                run$1(this);
                return;
            }
            case 2: {
                run$2(this);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }

    /**
     * Stores the view, fraction and task number without checking the view type or the fraction's
     * range.
     */
    public ARunnableS10S0100001_32(Object obj, float f, int i) {
        this.$t = i;
        this.l0 = obj;
        this.f1 = f;
    }
}
