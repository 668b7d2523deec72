package app.ui;

import android.text.TextUtils;

/**
 * Cuts text to a display width in which narrow characters count half and everything else, emoji
 * included, counts one.
 */
public final class EmojiTextTruncator {
    public static final String ELLIPSIS = new String(new char[]{'\u2026'});

    /**
     * Returns how many chars the emoji starting at i spans (1 or 2), or -1 if no emoji is
     * recognised there.
     */
    public static int emojiWidth(int i, String str) {
        char charAt = str.charAt(i);
        if (charAt >= 0xD800 && charAt <= 0xDBFF) {
            // emoji检测：高代理项的情况
            if (i + 1 < str.length()) {
                char charAt2 = str.charAt(i + 1);
                // 由代理对计算码点
                int codePoint = 65536 + ((charAt - 0xD800) * 0x400) + (charAt2 - 0xDC00);
                if (codePoint >= 0x1D000 && codePoint <= 0x1F77F) {
                    return 2;
                }
            }
            // A trailing high surrogate, or a pair outside the range, is not treated as an emoji.
            return -1;
        }
        
        // 检查其他emoji范围
        if ((charAt >= 0x2100 && charAt <= 0x27FF) ||
            (charAt >= 0x2B05 && charAt <= 0x2B07) ||
            (charAt >= 0x2934 && charAt <= 0x2935) ||
            (charAt >= 0x3297 && charAt <= 0x3299) ||
            charAt == 0x00A9 || charAt == 0x00AE ||
            charAt == 0x303D || charAt == 0x3030 ||
            charAt == 0x2B55 || charAt == 0x2B1C ||
            charAt == 0x2B1B || charAt == 0x2B50) {
            return 1;
        }
        
        // 检查后续是否有键帽组合符
        if (i + 1 < str.length() && str.charAt(i + 1) == 0x20E3) {
            return 2;
        }
        
        return -1;
    }

    /**
     * Only digits and lowercase Latin letters are narrow. Uppercase letters and an index past the
     * end are not.
     */
    public static boolean isNarrowCharAt(int i, String str) {
        if (i >= str.length()) {
            return false;
        }
        char charAt = str.charAt(i);
        if (Character.isDigit(charAt)) {
            return true;
        }
        if (Character.isLowerCase(charAt)) {
            // 检查拉丁字符
            Character.UnicodeBlock block = Character.UnicodeBlock.of(charAt);
            return block == Character.UnicodeBlock.BASIC_LATIN ||
                   block == Character.UnicodeBlock.LATIN_1_SUPPLEMENT ||
                   block == Character.UnicodeBlock.LATIN_EXTENDED_A ||
                   block == Character.UnicodeBlock.LATIN_EXTENDED_B ||
                   block == Character.UnicodeBlock.LATIN_EXTENDED_ADDITIONAL;
        }
        return false;
    }

    /**
     * The limit i does not count the suffix str2, so the result can exceed i by the suffix's
     * width. Null or empty text comes back unchanged, and i <= 0 gives "".
     */
    public static String truncateWithEllipsis(int i, String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            if (i <= 0) {
                return "";
            } else if (str.length() <= i) {
                return str;
            } else {
                boolean flag = true;
                int i2 = -1;
                int i3;
                float f = 0.0f;
                // 累计显示宽度：窄字符计0.5，其余计1，超过上限时在当前字符前截断
                while (true) {
                    i3 = i2 + 1;
                    if (i3 >= str.length()) {
                        break;
                    }
                    int i4 = emojiWidth(i3, str);
                    int v1 = 2;
                    float f1 = 1.0f;
                    if (i4 != 2 && !(i3 + 1 < str.length()
                            && Character.isSurrogatePair(str.charAt(i3), str.charAt(i3 + 1)))) {
                        v1 = 1;
                        if (isNarrowCharAt(i3, str)) {
                            f1 = 0.5f;
                        }
                    }
                    i2 += v1;
                    if (i2 >= str.length()) {
                        break;
                    }
                    f = f + f1;
                    // The 0.01 margin lets text that lands exactly on the limit fit. Example: with
                    // i = 3, "abcdefgh" stops at the seventh char (width 3.5) and returns "abcdef"
                    // plus the suffix.
                    if (f > ((float) i) + 0.01f) {
                        break;
                    }
                }
                // The loop ran off the end, so the whole text fits and no suffix is added.
                if (i3 >= str.length()) {
                    flag = false;
                }
                if (!flag) {
                    return str;
                }
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append(str.substring(0, i3))
                        .append(str2));
            }
        }
    }
}
