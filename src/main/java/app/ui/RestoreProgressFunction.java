/*
 * Kotlin Function1 bound to AutoSizeState.restoreProgress that moves the seek bar to match a text
 * scale. It is the inverse of the progress-to-scale mapping, and it acts only while pendingRestore
 * is set. The flag is cleared afterwards, so later calls do nothing until it is set again.
 */
package app.ui;

import android.os.Build;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RestoreProgressFunction extends FunctionReferenceImpl implements Function1<Float, Unit> {
    public RestoreProgressFunction(AutoSizeState autoSizeState) {
        super(1, autoSizeState, AutoSizeState.class, "restoreProgress", "restoreProgress(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float scale) {
        float progress;
        float fraction = scale.floatValue();
        AutoSizeState receiver = (AutoSizeState) this.receiver;
        if (receiver.pendingRestore) {
            SeekBar seekBar = receiver.seekBar;
            float first = receiver.lowerScale;
            float second = receiver.upperScale;
            // SeekBar.getMin exists only from API 26, so older devices use 0 as the lower limit.
            float bottomLimit = Build.VERSION.SDK_INT >= 26 ? (float) seekBar.getMin() : 0.0f;
            float topLimit = (float) receiver.seekBar.getMax();
            // Map the scale from [first, second] onto the seek bar range
            if (fraction <= first) {
                progress = bottomLimit;
            } else if (fraction >= second) {
                progress = topLimit;
            } else {
                progress = ((topLimit * (fraction - first)) + (bottomLimit * (second - fraction))) / (second - first);
            }
            // The progress is rounded to the nearest int because SeekBar only takes whole values.
            seekBar.setProgress(DimensionUtils.roundToInt(progress));
            receiver.pendingRestore = false;
        }
        return Unit.INSTANCE;
    }
}
