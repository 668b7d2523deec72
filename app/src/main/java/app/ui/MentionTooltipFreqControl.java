/*
 * Opens the add_mention_to_bio_freq_control key-value repository once, when the class loads, and
 * builds per-id keys for a tooltip-shown counter.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MentionTooltipFreqControl {
    public static final Keva repo;

    static {
        Object previous = MentionTooltipFreqControl.repo;
        repo = Keva.getRepo("add_mention_to_bio_freq_control");
    }

    /**
     * For example, tooltipShownKey("42") returns number_of_times_tooltip_has_shown_42.
     */
    public static String tooltipShownKey(String str) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("number_of_times_tooltip_has_shown_").append(str));
    }
}
