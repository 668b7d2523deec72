/*
 * Handler callback that turns a message's arg1 progress into a text scale between the shared
 * state's lowerScale and upperScale. It then applies base size times that scale through the sizer.
 * Every message counts as handled, even when there is no sizer.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class ProgressMessageHandler implements Handler.Callback {
    public final AutoSizeState listener;

    @Override
    public final boolean handleMessage(Message message) {
        if (listener.sizer != null) {
            float f = message.arg1;
            float curScale;
            float lowerValue = listener.lowerScale;
            float upperValue = listener.upperScale;
            float trackMin;
            if (Build.VERSION.SDK_INT >= 26) {
                // SeekBar.getMin exists only from API 26, so older devices use 0 as the minimum.
                trackMin = listener.seekBar.getMin();
            } else {
                trackMin = 0;
            }
            float trackMax = listener.seekBar.getMax();
            // Map the seek bar progress onto [lowerValue, upperValue]
            if (f <= trackMin) {
                curScale = lowerValue;
            } else if (f >= trackMax) {
                curScale = upperValue;
            } else {
                curScale = lowerValue * (trackMax - f) + upperValue * (f - trackMin);
                curScale /= (trackMax - trackMin);
            }

            listener.sizer.applyTextSize(listener.sizer.getBaseSize() * curScale);
        }

        return true;
    }

    public ProgressMessageHandler(AutoSizeState sizeState) {
        this.listener = sizeState;
    }
}
