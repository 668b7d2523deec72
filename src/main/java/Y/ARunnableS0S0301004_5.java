/*
 * Runnables that apply a gradient to an icon view, taskType 0 for a TuxIconView through
 * GradientIconHelper and 1 for an ImageView through GradientUtils. Both pass the stored colors,
 * positions, start and end points and iconLevel plus one, inside a TraceLogger section whose
 * failures are rethrown unless ExceptionFilter suppresses them.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.GradientIconHelper;
import app.ui.GradientUtils;
import app.ui.TraceLogger;

import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;

public class ARunnableS0S0301004_5 implements Runnable{
    public final int taskType;
    public Object iconView;
    /**
     * Cast to int[] when run, just as positions is cast to float[].
     */
    public Object colors;
    public Object positions;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Passed on incremented by one, so a stored 0 arrives as 1.
     */
    public int iconLevel;

    public ARunnableS0S0301004_5(Object view, Object colors, Object positions,float x1,float y1,float x2, float y2,int iconLevel,int taskType) {
        this.taskType = taskType;
        this.iconView = view;
        this.colors = colors;
        this.positions = positions;
        this.startX = x1;
        this.startY = y1;
        this.endX = x2;
        this.endY = y2;
        this.iconLevel = iconLevel;
    }
    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                ARunnableS0S0301004_5.runApplyGradientIconTux(this);
                return;
            case 1:
                ARunnableS0S0301004_5.runApplyGradientIconImageView(this);
                return;
            default:
                return;
        }
    }

    /**
     * A wrong runtime type in iconView, colors or positions raises ClassCastException inside the
     * try, which then goes through ExceptionFilter like any other throwable.
     */
    public static final void runApplyGradientIconTux(ARunnableS0S0301004_5 $this) {
        TraceLogger.beginSection("AutoPickButtonKt@b611.applyGradientIcon$1");
        try {
            GradientIconHelper.applyGradient((TuxIconView) $this.iconView, (int[]) $this.colors, (float[]) $this.positions, $this.startX, $this.startY, $this.endX, $this.endY, $this.iconLevel + 1);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AutoPickButtonKt@b611.applyGradientIcon$1");
    }

    public static final void runApplyGradientIconImageView(ARunnableS0S0301004_5 $this) {
        TraceLogger.beginSection("GradientViewUtils@2c32.applyGradientIcon$1");
        try {
             // The ImageView variant takes two trailing int arguments, passed here as 0.
             GradientUtils.applyGradientIcon((ImageView) $this.iconView, (int[]) $this.colors, (float[]) $this.positions, $this.startX, $this.startY, $this.endX, $this.endY, $this.iconLevel + 1, 0, 0);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("GradientViewUtils@2c32.applyGradientIcon$1");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
