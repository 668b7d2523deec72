/*
 * Helpers for strings that carry a ":<digits>:<digits>" segment, plus a screen-width lookup,
 * random numeric codes and elapsed-time measurement. parseCoordinates reads the two numbers of the
 * first segment. replaceCoordinates writes new numbers in its place, and
 * replaceCoordinatesAndReport does that rewrite and then reports the result for an image scene.
 * All methods are static and keep no state.
 */
package app.ui;

import android.content.res.Resources;
import android.os.SystemClock;

import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.text.a0;
import kotlin.text.u;

public final class CcdcOcrUtils {
    // reads the two numbers of the first ":<n>:<n>" segment
    public static final Pair<Integer, Integer> parseCoordinates(String str) {
        Pair<Integer, Integer> pair = null;
        if (str == null) {
            return null;
        }
        Matcher matcher = PatternProtector.compile(":[0-9]*:[0-9]*").matcher(str);
        if (!matcher.find()) {
            return null;
        }
        int start = matcher.start();
        int end = matcher.end();
        String substring = str.substring(start, end);
        Integer first = NumberParsingJvm.parseIntOrNull(substring.substring(a0.LJJIJLIJ(substring, ':', 0, false, 6) + 1, a0.LJJJI(substring, ':', 0, 6)));
        Integer second = NumberParsingJvm.parseIntOrNull(substring.substring(a0.LJJJI(substring, ':', 0, 6) + 1, substring.length()));
        // A Pair comes back only when both parts parse; null input, no match or an unparsable part
        // gives null.
        return first != null && second != null ? new Pair<>(first, second) : pair;
    }

    public static final int screenWidth() {
        // Reads the system Resources, so the width comes from the display metrics rather than from
        // any Context's configuration.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static final String generateCode() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The code always starts with '2', followed by two randomDigits() results appended in
        // turn.
        newBuilder.append('2');
        newBuilder.append(CcdcOcrUtils.randomDigits());
        newBuilder.append(CcdcOcrUtils.randomDigits());
        return StringBuilderUtils.buildString(newBuilder);
    }

    public static final String randomDigits() {
        String empty = "";
        String replaced = u.LJJI(String.valueOf(Math.random()), ".", "", false);
        // Strings longer than six characters are cut to the slice given by RangeUtils.until(1, 7);
        // shorter ones come back whole.
        if (replaced.length() > 6) {
            IntRange until = RangeUtils.until(1, 7);
            return !until.isEmpty() ? a0.LJJLIIIJJIZ(replaced, until) : empty;
        }
        return replaced;
    }

    /**
     * The two numbers come before the string here but after it in replaceCoordinatesAndReport.
     * Only the first match is rewritten: with i=300 and i2=200 the new segment is ":300:200", and
     * a string without a match comes back unchanged.
     */
    public static final String replaceCoordinates(int i, int i2, String str) {
        Matcher matcher = PatternProtector.compile(":[0-9]*:[0-9]*").matcher(str);
        if (!matcher.find()) {
            return str;
        }
        int start = matcher.start();
        int end = matcher.end();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(':');
        newBuilder.append(i);
        newBuilder.append(':');
        newBuilder.append(i2);
        return a0.LJJJLL(str, start, end, StringBuilderUtils.buildString(newBuilder)).toString();
    }

    public static final String replaceCoordinatesAndReport(String str, int i, int i2, ImageScene imageScene) {
        String replaceCoordinates = replaceCoordinates(i, i2, str);
        // The report receives the rewritten string, so it carries the new numbers.
        ImageSceneUtils.reportImageScene(replaceCoordinates, imageScene, null, null, false, false, null, null);
        return replaceCoordinates;
    }

    /**
     * Runs the block on the caller's thread and returns the elapsed SystemClock.elapsedRealtime()
     * milliseconds; if the block throws, the exception propagates and no time is returned.
     */
    public static final long measureTime(Function0<Unit> function0) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        function0.invoke();
        return SystemClock.elapsedRealtime() - elapsedRealtime;
    }
}
