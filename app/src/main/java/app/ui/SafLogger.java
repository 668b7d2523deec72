/*
 * Writes diagnostic lines for SafActivity and SafFragment objects to ALog and to standard output.
 * Each method builds the message once and sends the same text to both sinks, so the two outputs
 * match.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class SafLogger {
    public static final void logActivity(SafActivity safActivity, String message) {
        // The activity's toString goes in square brackets: message "onResume" and activity text
        // "A@1" give "onResume [A@1]".
        String fullMessage = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(message).append(" [").append(safActivity).append(']'));
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("SAFActivity", fullMessage);
        // Prefixes the tag for console output, e.g. "SAFActivity: onResume [A@1]".
        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("SAFActivity").append(": ").append(fullMessage)));
    }

    public static final void logFragment(SafFragment safFragment, String message) {
        // Angle brackets mark fragment lines, e.g. "onStop <F@2>", so they stand apart from
        // activity lines.
        String fullMessage = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(message).append(" <").append(safFragment).append('>'));
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("SAFFragment", fullMessage);
        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("SAFFragment").append(": ").append(fullMessage)));
    }
}
