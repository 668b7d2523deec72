/*
 * Per-tick task that counts seconds in a shared counter and rewrites the tooltip's message from
 * the bubble's long content, with {countdown} replaced by the count as mm:ss. The counter and text
 * holder are holders shared with the caller, so each update is visible outside this task. Once the
 * counter passes showDuration, ticks leave the tooltip unchanged, and onFinish does nothing.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.Bubble;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

public final class CountdownBubbleTask implements CountdownTask3 {
    public final Bubble bubble;
    public final IntHolder elapsedCounter;
    public final ValueBox<String> textHolder;
    public final TuxTooltipView tooltip;
    public final TimerPendantView formatter;

    public CountdownBubbleTask(IntHolder intHolder, Bubble bubble, ValueBox<String> textHolder, TimerPendantView timerPendantView, TuxTooltipView tuxTooltipView) {
        this.elapsedCounter = intHolder;
        this.bubble = bubble;
        this.textHolder = textHolder;
        this.formatter = timerPendantView;
        this.tooltip = tuxTooltipView;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick() {
        // Pre-increment, so a counter starting at 0 shows 1 on the first tick; a null showDuration
        // counts as 0, so any positive count returns here.
        int elapsed = ++this.elapsedCounter.element;
        Integer n = this.bubble.showDuration;
        int n2 = n != null ? n : 0;
        if (elapsed > n2) {
            return;
        }
        String longContent = this.bubble.longContent;
        if (longContent != null) {
            int seconds = this.elapsedCounter.element;
            String countdown;
            // A negative count leaves the placeholder replaced by an empty string.
            if (seconds < 0) {
                countdown = "";
            } else {
                // The elapsed seconds are formatted as a duration, so the zone offset must not apply
                SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Example: 75 seconds becomes 75000 ms and formats as 01:15; with no hour field,
                // 3675 seconds also shows as 01:15.
                countdown = format.format(Integer.valueOf(seconds * 1000));
                if (countdown == null) {
                    countdown = "";
                }
            }
            // Case-sensitive replacement of every {countdown} occurrence; content without the
            // placeholder is shown as it is.
            String message = StringsKt.replace(longContent, "{countdown}", countdown, false);
            if (message != null) {
                // The holder is set first, and the tooltip then shows the holder's value, so both
                // carry the same message.
                this.textHolder.element = message;
                this.tooltip.setMessage(this.textHolder.element);
            }
        }
    }
}
