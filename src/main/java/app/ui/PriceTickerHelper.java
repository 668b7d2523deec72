/*
 * Animates a price label counting from one price string to another. The numeric part of each price
 * is found by extractNumericPart and reduced to a number by parseDigits. One text frame is then
 * precomputed per step by putting the original separators back into each intermediate value and
 * placing it in the surrounding text, and the frames are handed to PriceAnimator. Frames are built
 * only when the target is not above the start, so a rising price yields no frames and a false
 * result.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;
import kotlin.text.u;

public final class PriceTickerHelper {
    public static final int DEFAULT_FLAG = 0;

    // Builds the frames of a price count animation from str towards str2 and plays them on textView.
    public static boolean startNumberAnimation(TuxTextView textView, String str, String str2, Function1 function1, Function0 function0) {
        if (str == null || str2 == null) {
            return false;
        }
        // 1200 / 50 gives 24 frames. The same integer count sets both the step size and the loop
        // length.
        int i = (int) (1200L / 50);
        String strExtractNumericPart = extractNumericPart(str);
        // The template marks the numeric part with the "{ani_price}" placeholder, which each frame
        // fills with its own number.
        String strTemplate = u.LJJI(str, strExtractNumericPart, "{ani_price}", false);
        Long lValueOf2 = parseDigits(extractNumericPart(str));
        Long lValueOf3 = parseDigits(extractNumericPart(str2));
        ArrayList<String> arrayList = new ArrayList<>();
        if (lValueOf2 != null && lValueOf3 != null) {
            float fLongValue = lValueOf2.longValue();
            long jLongValue3 = lValueOf3 - lValueOf2;
            // Only a falling or equal price produces frames. With a delta of 0, every frame shows
            // the start value except the last, which shows the target.
            if (jLongValue3 <= 0) {
                for (int i2 = 0; i2 < i; i2++) {
                    // delta / i is integer division before the float cast, so the remainder is
                    // lost on every step, and the last frame prints the exact target. From 1000 to
                    // 990 the delta is -10, and -10/24 is 0, so frames 0 to 22 show 1000 and frame
                    // 23 shows 990.
                    fLongValue += (float) (jLongValue3 / i);
                    String string = String.valueOf(i2 == i - 1 ? lValueOf3.longValue() : (long) fLongValue);
                    // Non-digit characters of the original price, keyed by the number of digits after them
                    ArrayList<Pair<Integer, Character>> arrayList2 = new ArrayList<>();
                    String string2 = CharSequenceUtils.trim(strExtractNumericPart).toString();
                    int length = string2.length();
                    int i3 = 0;
                    // Scanning from the right counts the digits after each separator, so
                    // "1,299.50" yields ('.',2) and then (',',5).
                    for (int i4 = length - 1; i4 >= 0; i4--) {
                        char cCharAt = string2.charAt(i4);
                        if (Character.isDigit(cCharAt)) {
                            i3++;
                        } else {
                            arrayList2.add(new Pair<>(i3, cCharAt));
                        }
                    }
                    StringBuilder sb = new StringBuilder(string);
                    int i5 = 0;
                    for (Pair<Integer, Character> pair : arrayList2) {
                        int iIntValue = pair.getFirst().intValue();
                        char cCharValue = pair.getSecond();
                        // A separator is reinserted only if the new number has more digits than
                        // follow it. i5 counts the characters already inserted to its right. For
                        // 129950, '.' goes at 6-2=4, giving "1299.50", then ',' at 7-5-1=1, giving
                        // "1,299.50". For 99950 the comma is dropped, giving "999.50".
                        if (iIntValue < string.length()) {
                            int length2 = (sb.length() - iIntValue) - i5;
                            if (length2 >= 0 && length2 <= sb.length()) {
                                sb.insert(length2, cCharValue);
                                i5++;
                            }
                        }
                    }
                    arrayList.add(u.LJJI(strTemplate, "{ani_price}", sb.toString(), false));
                }
            }
        }
        IntHolder originIntHolder = new IntHolder();
        if (arrayList.isEmpty()) {
            return false;
        }
        // "tnum" is the OpenType tabular-figures feature, which gives every digit the same width
        // so the label does not jitter between frames.
        textView.setFontFeatureSettings("tnum");
        new PriceAnimator(originIntHolder, arrayList, function1, textView, function0).start();
        return true;
    }

    // Returns the part of str from its first to its last digit, or "" if there is none.
    public static String extractNumericPart(String str) {
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= str.length()) {
                i2 = -1;
                break;
            }
            if (Character.isDigit(str.charAt(i2))) {
                break;
            }
            i2++;
        }
        int length = str.length() - 1;
        if (length >= 0) {
            while (true) {
                int i3 = length - 1;
                if (Character.isDigit(str.charAt(length))) {
                    i = length;
                    break;
                }
                if (i3 < 0) {
                    break;
                }
                length = i3;
            }
        }
        // With no digit, the start is -1 and substring throws, which the catch turns into "".
        // "$12.50 off" gives "12.50". A null str throws, because only substring is guarded.
        int i4 = i + 1;
        try {
            return str.substring(i2, Math.min(i4, str.length()));
        } catch (Exception e) {
            return "";
        }
    }

    // Parses the digits of str, ignoring every other character.
    public static Long parseDigits(String str) {
        try {
            // Null is returned when a0.LJJJ(str) holds or when anything throws.
            if (!a0.LJJJ(str)) {
                StringBuilder sb = new StringBuilder();
                int length = str.length();
                for (int i = 0; i < length; i++) {
                    char cCharAt = str.charAt(i);
                    if (Character.isDigit(cCharAt)) {
                        sb.append(cCharAt);
                    }
                }
                // Digits are concatenated across separators, so "1,299.50" gives 129950.
                return NumberUtils.toLongOrNull(sb.toString());
            }
        } catch (Exception e) {
        }
        return null;
    }
}
