/*
 * Converts between UTF-16 character counts and grapheme counts, so text is cut only at
 * user-visible character boundaries. splitGraphemes builds the list that the other two methods
 * index into.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GraphemeUtils {
    /**
     * 给定要获取前多少个字符的数量 , 返回要操作的数组位置
     */
    public static final int indexForLength(int charactersCount, List<String> graphemes) {
        int length = charactersCount;
        int index = 0;
        // Rounds up: a count that ends inside a grapheme includes that grapheme. For example,
        // ["a", a two-char emoji, "b"] with count 2 returns 2. A count of zero or less returns 0,
        // and the result never exceeds the list size.
        while (length > 0 && index < graphemes.size()) {
            length -= ListProtector.get(graphemes, index).length();

            index++;
        }
        return index;
    }

    /**
     * 返回 characterIndex 之前的 graphemes的长度
     */
    public static final int lengthForCount(int characterIndex, List<String> graphemes) {
        int length = 0;
        // Works the other way, summing the lengths of the first characterIndex graphemes; 2 on the
        // list above gives 1 + 2 = 3.
        for (int i = 0; i < characterIndex; i++) {
            length += ListProtector.get(graphemes, i).length();
        }
        return length;
    }

    /**
     * 返回 Text 每一段字符串
     */
    public static final List<String> splitGraphemes(String text) {
        List<String> graphemes = new ArrayList<>();
        BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.getDefault());

        iterator.setText(text);
        int start = iterator.first();
        int end = iterator.next();
        // Each pair of consecutive boundaries is one grapheme, so the pieces join back into text.
        // Empty text gives an empty list.
        while (end != BreakIterator.DONE) {
            graphemes.add(text.substring(start, end));
            start = end;
            end = iterator.next();
        }
        return graphemes;
    }
}
