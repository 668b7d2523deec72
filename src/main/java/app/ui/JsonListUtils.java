/*
 * Two helpers. joinNonNull turns a list into comma-separated text and skips nulls. parseOrNull
 * parses a string into cls through JsonParser2, and returns null for a null str, for a str where
 * a0.LJJJ is true, or for any parse failure.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.text.a0;

public final class JsonListUtils {
    public static final int ZERO_INDEX = 0;

    public static String joinNonNull(List list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object element : list) {
                if (element != null) {
                    sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(element)
                            .append(',')));
                }
            }
        }
        // Every kept element was followed by a comma, so the trailing one is dropped; for example,
        // [1, null, 2] gives "1,2", and a null or empty list gives "".
        if (sb.length() > ZERO_INDEX) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static Object parseOrNull(Class cls, String str) {
        if ((str == null || a0.LJJJ(str) ? 1 : 0) != 0) {
            return null;
        }
        // A failed parse is reported and wrapped as a failure result, which yields null.
        Object result;
        try {
            result = JsonParser2.parse(str, cls);
            Result2.constructor_impl(result);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable t) {
            ErrorReporter22.reportError(t);
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        if (!Result2.isFailure_impl(result)) {
            return result;
        }
        return null;
    }
}
