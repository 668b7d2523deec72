/*
 * Replaces the fire-icon placeholder in a message with a streak badge span, and can also remove
 * the single space that follows the placeholder.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * 处理文本中的 {s_fireIcon} 占位符。
 */
public final class FireIconSpanHelper {

    /** 占位符。 */
    private static final String PLACEHOLDER = "{s_fireIcon}";

    public static final int DEFAULT_VALUE = 0;

    /**
     * 将占位符替换为徽章 Span；未找到占位符时返回原文。
     */
    public static CharSequence buildFireIconSpan(
            String message, StreakViewState state, int dayCount,
            int animFrames, StreakBadgeListener callback) {
        // Only the first occurrence is handled; any later placeholders stay as plain text.
        int start = message.indexOf(PLACEHOLDER);
        if (start < 0) {
            return message;
        }
        SpannableString spannable = new SpannableString(message);
        StreakBadgeInfo info = new StreakBadgeInfo(
                state, animFrames, dayCount, true, callback);
        Object medal = StreakBadgeBounds.createBadge(info);
        // If setSpan throws, the error is ignored and the text comes back without the badge.
        try {
            spannable.setSpan(medal, start, start + PLACEHOLDER.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable t) {
        }
        return spannable;
    }

    /**
     * 去除占位符后紧跟的单个空格。
     */
    public static String stripFireIconSpace(String raw) {
        int i = raw.indexOf(PLACEHOLDER);
        if (i < 0) {
            return raw;
        }
        int endIndex = i + PLACEHOLDER.length();
        // Example: "{s_fireIcon} 3 days" becomes "{s_fireIcon}3 days"; a placeholder at the very
        // end of the text is left as it is.
        if (endIndex < raw.length() && raw.charAt(endIndex) == ' ') {
            return raw.substring(0, endIndex) + raw.substring(endIndex + 1);
        }
        return raw;
    }
}
