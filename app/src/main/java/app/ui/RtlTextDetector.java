/*
 * Reports whether a string holds at least one char whose Unicode block is one of seven
 * right-to-left script blocks, stopping at the first hit.
 */
package app.ui;

import java.util.List;

/**
 * RTL语言检测工具
 *
 * 职责：
 * 1. 检测字符串是否包含RTL语言字符
 * 2. 支持阿拉伯语、希伯来语等RTL语言
 */
public final class RtlTextDetector {

    public static final boolean containsRtlText(String text) {
        // The block list is rebuilt on every call and searched linearly.
        List list = ListUtils9.listOf(new Character.UnicodeBlock[]{
                Character.UnicodeBlock.ARABIC,
                Character.UnicodeBlock.HEBREW,
                Character.UnicodeBlock.THAANA,
                Character.UnicodeBlock.SYRIAC,
                Character.UnicodeBlock.MANDAIC,
                Character.UnicodeBlock.SAMARITAN,
                Character.UnicodeBlock.NKO
        });

        // Checks UTF-16 chars, not code points. Empty text returns false, null text throws, and a
        // Hebrew letter at index 2 returns true there.
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(text.charAt(i));
            // Character.UnicodeBlock.of gives null for chars outside any block, which counts as no
            // match.
            if (unicodeBlock != null && list.contains(unicodeBlock)) {
                return true;
            }
        }
        return false;
    }
}
