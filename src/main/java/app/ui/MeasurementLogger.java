/*
 * Offers logging entry points that take a target, a tag and a lazy message, plus a formatter that
 * renders an item range as start and end.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// The logging methods only read the debug flag; the message suppliers are never invoked.
public final class MeasurementLogger {
    public static final <T> void logInfo(T target, String tag, Function0<? extends Object> message) {
        AppEnvironment.get().isDebug();
    }

    public static final String describeItem(ItemRange itemRange) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // A range from 4 to 9 renders as "4,9", with no spaces around the comma.
        builder.append(itemRange.start);
        builder.append(',');
        builder.append(itemRange.end);
        return StringBuilderUtils.toText(builder);
    }

    public static final <T> void logDebug(T target, String tag, Function0<? extends Object> message) {
        AppEnvironment.get().isDebug();
    }

    public static final <T> void logError(T target, String tag, Function0<? extends Object> message) {
        AppEnvironment.get().isDebug();
    }

    public static void logWarning(Object target, Function0 message) {
        AppEnvironment.get().isDebug();
    }
}
