/*
 * Minimum gaps between automatic caption prompts: three days early on and seven days later. Both
 * are fixed at class load, and drop to 30 and 60 seconds when tooltip debugging is on.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class CaptionTimeouts {
    public static final long FIRST_CAPTION_PROMPT_INTERVAL_MS = (CollapsedCaptionTooltipFlag.isCollapsedCaptionTooltipDebugging() ? 30000L : TimeUnit.DAYS.toMillis(3L));
    public static final long LATER_CAPTION_PROMPT_INTERVAL_MS = (CollapsedCaptionTooltipFlag.isCollapsedCaptionTooltipDebugging() ? 60000L : TimeUnit.DAYS.toMillis(7L));
}
