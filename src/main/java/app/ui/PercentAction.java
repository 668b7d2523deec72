/*
 * Long-press panel item that reads a playback rate from the tapped text view's label. If
 * PlaybackSpeedManager allows that rate for the aweme, it reports the speed event and applies the
 * rate with the source long_press. A long press schedules a PercentRunnable on the main looper 100
 * ms later and then does everything a click does.
 */
package app.ui;

import lambda.PercentRunnable;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

import java.util.HashMap;

public final class PercentAction extends BaseShareItem {

    public final LongPressPanel itemContext;

    public final FeedActionParams actionParams;

    public PercentAction(LongPressPanel longPressPanel, FeedActionParams feedActionParams) {
        super(longPressPanel, feedActionParams);

        itemContext = longPressPanel;
        actionParams = feedActionParams;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be an AppCompatTextView, or the cast throws.
        AppCompatTextView textView = (AppCompatTextView) view;
        // the label ends with a one-character suffix after the number
        float rate = CastFloatProtector.parseFloat(textView.getText().subSequence(0, textView.getText().length() - 1).toString());
        // Example: a label of "1.5x" gives 1.5; a rate the manager rejects is ignored and nothing
        // is reported.
        if (PlaybackSpeedManager.INSTANCE.isSpeedAllowed(rate, aweme)) {
            AdEventReporter.INSTANCE.reportSpeedEvent(rate, aweme, null, itemContext.enterFrom, "long_press", new HashMap<>());
            PlaybackSpeedManager.setSpeed(itemContext.enterFrom, aweme, rate, "long_press");

            // The shared last-source marker is updated only while ExperimentFlag8 is enabled.
            if (ExperimentFlag8.isEnabled()) {
                AdEventReporter.lastSource = "long_press";
            }
        }
    }

    @Override
    public final void onLongPress(View view) {
        // The delayed runnable is queued before the click logic runs, so the click logic finishes
        // first and the runnable runs later on the main looper.
        ViewUtils5.postDelayed(100L, new BPEAHandler(view.getContext().getMainLooper()), new PercentRunnable(this, 127));

        onClick(view);
    }
}
