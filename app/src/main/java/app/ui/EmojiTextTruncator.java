/*
 * Measures the display width of text and shortens it to a limit, counting digits and lowercase
 * Latin letters as half width and every other unit as full width. truncateWithEllipsis walks the
 * string one unit at a time. It asks emojiWidth whether a two-char emoji or keycap sequence starts
 * there, and isNarrowCharAt whether a single char is half width. It stops at the first unit that
 * pushes the total past the limit and keeps everything before that unit, followed by the suffix.
 */
package app.ui;

import android.text.TextUtils;

public final class EmojiTextTruncator {
    /**
     * A one-char string holding U+2026, the horizontal ellipsis.
     */
    public static final String ELLIPSIS = new String(new char[]{'\u2026'});

    /**
     * Returns how many chars the emoji starting at index spans (1 or 2), or -1 if no emoji is
     * recognised there.
     */
    public static int emojiWidth(int index, String text) {
        char charAt = text.charAt(index);
        // A high surrogate is only an emoji when a low surrogate follows and the combined code
        // point lies in the range tested below.
        if (charAt >= 0xD800 && charAt <= 0xDBFF) {
            // emoji检测：高代理项的情况
            if (index + 1 < text.length()) {
                char lowSurrogate = text.charAt(index + 1);
                // 由代理对计算码点
                int codePoint = 65536 + ((charAt - 0xD800) * 0x400) + (lowSurrogate - 0xDC00);
                if (codePoint >= 0x1D000 && codePoint <= 0x1F77F) {
                    return 2;
                }
            }
            // A lone high surrogate at the end of the text, or a pair outside the range, is not
            // counted as an emoji here.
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
            // These are all single BMP chars, so they span one char.
            return 1;
        }
        
        // 检查后续是否有键帽组合符
        if (index + 1 < text.length() && text.charAt(index + 1) == 0x20E3) {
            // The base char itself is not tested, so "1" followed by U+20E3 counts as one two-char
            // unit rather than a half-width digit.
            return 2;
        }
        
        return -1;
    }

    public static boolean isNarrowCharAt(int index, String text) {
        // An index past the end gives false instead of throwing.
        if (index >= text.length()) {
            return false;
        }
        char charAt = text.charAt(index);
        // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
        if (Character.isDigit(charAt)) {
            return true;
        }
        if (Character.isLowerCase(charAt)) {
            // 检查拉丁字符
            Character.UnicodeBlock block = Character.UnicodeBlock.of(charAt);
            // Lowercase letters outside the Latin blocks, such as Greek or Cyrillic, count as full
            // width.
            return block == Character.UnicodeBlock.BASIC_LATIN ||
                   block == Character.UnicodeBlock.LATIN_1_SUPPLEMENT ||
                   block == Character.UnicodeBlock.LATIN_EXTENDED_A ||
                   block == Character.UnicodeBlock.LATIN_EXTENDED_B ||
                   block == Character.UnicodeBlock.LATIN_EXTENDED_ADDITIONAL;
        }
        // Uppercase letters, spaces, punctuation and CJK chars fall through to here.
        return false;
    }

    /**
     * The limit maxWidth does not count the suffix, so the result can exceed maxWidth by the
     * suffix's width. Null or empty text comes back unchanged, and maxWidth <= 0 gives "".
     */
    public static String truncateWithEllipsis(int maxWidth, String text, String suffix) {
        if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            if (maxWidth <= 0) {
                return "";
            } else if (text.length() <= maxWidth) {
                return text;
            } else {
                boolean flag = true;
                // lastIndex is the last char already consumed, and index is where the next unit
                // starts.
                int lastIndex = -1;
                int index;
                float width = 0.0f;
                // 累计显示宽度：窄字符计0.5，其余计1，超过上限时在当前字符前截断
                while (true) {
                    index = lastIndex + 1;
                    if (index >= text.length()) {
                        break;
                    }
                    int emojiWidth = emojiWidth(index, text);
                    int charCount = 2;
                    float charWidth = 1.0f;
                    // Emojis, keycap sequences and any surrogate pair advance two chars at width
                    // 1; anything else advances one char.
                    if (emojiWidth != 2 && !(index + 1 < text.length()
                            && Character.isSurrogatePair(text.charAt(index), text.charAt(index + 1)))) {
                        charCount = 1;
                        if (isNarrowCharAt(index, text)) {
                            charWidth = 0.5f;
                        }
                    }
                    lastIndex += charCount;
                    if (lastIndex >= text.length()) {
                        break;
                    }
                    width = width + charWidth;
                    // The 0.01 margin lets text that lands exactly on the limit fit. Example: with
                    // maxWidth = 3, "abcdefgh" stops at the seventh char (width 3.5) and returns
                    // "abcdef" plus the suffix.
                    if (width > ((float) maxWidth) + 0.01f) {
                        break;
                    }
                }
                // The loop ran off the end, so the whole text fit.
                if (index >= text.length()) {
                    flag = false;
                }
                if (!flag) {
                    return text;
                }
                // index is the start of the unit that overflowed, so the cut never splits a
                // surrogate pair. Example: "ABCDE" with maxWidth 3 reaches width 4 at "D" and
                // gives "ABC" plus the suffix.
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append(text.substring(0, index))
                        .append(suffix));
            }
        }
    }
}
