package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.text.BreakIterator;
import java.util.ArrayList;

import kotlin.Pair;

/**
 * Colors the text parts of a string while leaving emoji clusters uncolored.
 */
public final class EmojiSpanUtils {
    public static final int NONE = 0;

    public static final SpannableString colorEmoji(int color, CharSequence src) {
        SpannableString spann = new SpannableString(src);
        String str = src.toString();
        ArrayList<Pair<Integer, Integer>> emojiRangeList = new ArrayList<>();
        // Walks user-perceived characters, so a multi-code-point emoji such as one joined with a
        // zero width joiner stays one range.
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(str);
        int start = it.first();
        int end = it.next();
        // collect the character clusters that contain an emoji code point
        while (end != -1) {
            String substring = str.substring(start, end);
            boolean isEmoji = false;
            int checkPoint;
            for (int i = 0; i < substring.length(); i += Character.charCount(checkPoint)) {
                checkPoint = Character.codePointAt(substring, i);
                // 28 is Character.OTHER_SYMBOL; 8205 is the zero width joiner
                if (Character.getType(checkPoint) == 28 || (checkPoint >= 128512 && checkPoint < 131072)
                        || (checkPoint >= 9728 && checkPoint < 10176)
                        || (checkPoint >= 65024 && checkPoint < 65040) || checkPoint == 8205) {
                    isEmoji = true;
                    break;
                }
            }
            if (isEmoji) {
                emojiRangeList.add(new Pair<>(start, end));
            }
            start = end;
            end = it.next();
        }
        // color every part of the text that lies outside the emoji ranges
        int mInterval2 = 0;
        // Ranges arrive in text order, so mInterval2 only moves forward; adjacent emoji leave no
        // gap to color.
        for (Pair<Integer, Integer> range : emojiRangeList) {
            int mStartIndex = range.getFirst();
            int mEndIndex = range.getSecond();
            if (mInterval2 < mStartIndex) {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                try {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Failures are swallowed, and those
                    // characters are left uncolored.
                    spann.setSpan(span, mInterval2, mStartIndex, 33);
                } catch (Throwable ignored) {
                }
            }
            mInterval2 = mEndIndex;
        }
        // Colors the tail after the last emoji, or the whole string when it holds no emoji.
        if (mInterval2 < spann.length()) {
            ForegroundColorSpan span2 = new ForegroundColorSpan(color);
            int length = spann.length();
            try {
                spann.setSpan(span2, mInterval2, length, 33);
            } catch (Throwable ignored) {
            }
        }
        return spann;
    }
}
