/*
 * Handles progress messages posted by the seek bar listener and turns the value into an applied
 * text size. It maps progress linearly between the mapper's minimum and maximum sizes, scales the
 * result by the sizer's default text size, and applies it. Unlike
 * FontTypeTextSizer.updateFromSeekBar, it applies the size without first comparing it with the
 * current one.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class ProgressMessageHandler2 implements Handler.Callback {
    public final SeekBarSizeMapper config;

    public ProgressMessageHandler2(SeekBarSizeMapper seekBarSizeMapper) {
        this.config = seekBarSizeMapper;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        SeekBarSizeMapper seekBarSizeMapper = this.config;
        TextSizer<?> sizerInstance = seekBarSizeMapper.textSizer;
        // When no sizer is attached, the message is still consumed but has no effect.
        if (sizerInstance != null) {
            // arg1 carries the progress that SeekBarChangeListener put into obtainMessage(0,
            // progress, 0).
            float progressValue = msg.arg1;
            float minProgress = Build.VERSION.SDK_INT >= 26 ? seekBarSizeMapper.seekBar.getMin() : 0;
            float maxProgress = seekBarSizeMapper.seekBar.getMax();

            var minSizeValue = seekBarSizeMapper.minSize;
            var maxSizeValue = seekBarSizeMapper.maxSize;
            // Values outside the range clamp to the end sizes. For example, with range 0 to 10,
            // progress 12 and sizes 1 to 3, the result is 3.
            var calculatedSize = progressValue <= minProgress ? minSizeValue : progressValue >= maxProgress ? maxSizeValue : (minSizeValue * (maxProgress - progressValue) + maxSizeValue * (progressValue - minProgress)) / (maxProgress - minProgress);
            var defaultSize = sizerInstance.defaultTextSize();
            sizerInstance.applyTextSize(defaultSize * calculatedSize);
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }
}
