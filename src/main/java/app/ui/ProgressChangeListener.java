/*
 * Seek bar listener for text size. When a drag starts it records the progress and switches the
 * shared AutoSizeState's text view to a fixed font size with no automatic canvas or DPI
 * adaptation. Each progress change is posted to the state's handler as a message. When the drag
 * ends, onTrackingStopped runs only if the progress has changed.
 */
package app.ui;

import android.os.Message;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSizeState listener;
    /**
     * Progress at the start of the drag, compared with the progress at its end.
     */
    public int lastProgress;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        lastProgress = seekBar.getProgress();
        listener.sizeTarget.textView.setAutoAdaptCanvas(false);
        listener.sizeTarget.textView.setAutoAdaptDpi(false);
        listener.sizeTarget.textView.setFixedFontSize(true);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A drag that ends where it began, for example 40 to 40, fires no callback.
        if (lastProgress != seekBar.getProgress()) {
            Function0<Unit> function0 = listener.onTrackingStopped;
            if (function0 == null) {
                return;
            }
            function0.invoke();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes are sent only while a sizer exists; the message has what 0 and carries the
        // progress in arg1.
        if (listener.sizer != null) {
            Message obtainMessage = listener.handler.obtainMessage(0, progress, 0);
            ViewUtils.sendMessageSafely(listener.handler, obtainMessage);
        }
    }

    public ProgressChangeListener(AutoSizeState sizeState) {
        this.listener = sizeState;
    }
}
