package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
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
        String text = src.toString();
        ArrayList<Pair<Integer, Integer>> emojiRangeList = new ArrayList<>();
        // Walks user-perceived characters, so a multi-code-point emoji such as one joined with a
        // zero width joiner stays one range.
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text);
        int start = it.first();
        int end = it.next();
        // collect the character clusters that contain an emoji code point
        while (end != BreakIterator.DONE) {
            String cluster = text.substring(start, end);
            boolean isEmoji = false;
            int checkPoint;
            for (int i = 0; i < cluster.length(); i += Character.charCount(checkPoint)) {
                checkPoint = Character.codePointAt(cluster, i);
                // 8205 is the zero width joiner
                if (Character.getType(checkPoint) == Character.OTHER_SYMBOL || (checkPoint >= 128512 && checkPoint < 131072)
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
        int textStart = 0;
        // Ranges arrive in text order, so textStart only moves forward; adjacent emoji leave no
        // gap to color.
        for (Pair<Integer, Integer> range : emojiRangeList) {
            int mStartIndex = range.getFirst();
            int mEndIndex = range.getSecond();
            if (textStart < mStartIndex) {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                try {
                    // Failures are swallowed, and those characters are left uncolored.
                    spann.setSpan(span, textStart, mStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Throwable ignored) {
                }
            }
            textStart = mEndIndex;
        }
        // Colors the tail after the last emoji, or the whole string when it holds no emoji.
        if (textStart < spann.length()) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            int length = spann.length();
            try {
                spann.setSpan(span, textStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Throwable ignored) {
            }
        }
        return spann;
    }
}
