/*
 * Reports a tab switch as an instruction-bubble event when the target tab maps to a scene whose
 * key has a recent entry time. write logs every switch and resolves toTab to a MallScene through
 * EnterFromHelper. It then looks the scene key up in the shared static enterTimes map. If that
 * entry is recent enough, it sends one event and then clears the entry, so each recorded time is
 * reported at most once.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InstructionBubbleTabTracker implements KeyValueWriter {
    public static final InstructionBubbleTabTracker INSTANCE = new InstructionBubbleTabTracker();
    /**
     * Maps a scene key to an entry time on the SystemClock.elapsedRealtime clock; a null value, as
     * left after reporting, counts as no entry.
     */
    public static final Map<String, Long> enterTimes = new LinkedHashMap<>();

    public InstructionBubbleTabTracker() {
    }

    @Override
    public final void write(String fromTab, String toTab) {
        String build = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("enter tab from ").append(fromTab)
                        .append(" to ").append(toTab)
        );
        Logger26.info("RevenueStrategyAppInit", build);

        MallScene enterFrom = EnterFromHelper.resolveScene(toTab);
        // An unknown tab, or a scene without a key, ends the call after the log line.
        if (enterFrom == null) {
            return;
        }
        String key = enterFrom.getKey();
        if (key == null) {
            return;
        }
        Long enterTime = enterTimes.get(key);
        if (enterTime != null) {
            // For example, a stored 100,000 with now at 112,500 gives a click_duration of 12,500;
            // at 130,000 the gap is 30,000 and nothing is sent.
            long clickDuration = SystemClock.elapsedRealtime() - enterTime;

            // Only entries within 30 seconds of the recorded time are reported.
            if (clickDuration >= 30_000) {
                return;
            }

            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_instruction_bubble_tab_enter");

            event.putValue(clickDuration, "click_duration");
            event.putValue(EnterFromHelper.getPositionName(toTab), "tooltips_position_name");
            // tooltips_key is looked up in FeedBubbleManager.tooltipKeys under the same scene key.
            event.putValue(FeedBubbleManager.tooltipKeys.get(key), "tooltips_key");
            event.send();

            // Putting null instead of removing keeps the key but makes the next lookup find null,
            // so a second switch to this tab sends nothing.
            enterTimes.put(key, null);
        }
    }
}
