package app.ui;

/**
 * Builds strings: a builder to append to, then its text. The files call each step under several
 * names; every builder is new, so a string never holds another's parts.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** An empty builder. */
    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilder() {
        return newBuilder();
    }

    public static StringBuilder obtain() {
        return newBuilder();
    }

    public static StringBuilder acquire() {
        return newBuilder();
    }

    public static StringBuilder create() {
        return newBuilder();
    }

    public static StringBuilder get() {
        return newBuilder();
    }

    public static StringBuilder builder() {
        return newBuilder();
    }

    public static StringBuilder obtainBuilder() {
        return newBuilder();
    }

    public static StringBuilder initialize() {
        return newBuilder();
    }

    public static StringBuilder NewBuilder() {
        return newBuilder();
    }

    public static StringBuilder getThreadLocalStringBuilder() {
        return newBuilder();
    }

    public static StringBuilder getCurrentStringBuilder() {
        return newBuilder();
    }

    public static StringBuilder getStringBuilder() {
        return newBuilder();
    }

    /** The text that builder holds. */
    public static String build(StringBuilder builder) {
        return builder.toString();
    }

    public static String buildStr(StringBuilder builder) {
        return build(builder);
    }

    public static String release(StringBuilder builder) {
        return build(builder);
    }

    public static String buildString(StringBuilder builder) {
        return build(builder);
    }

    public static String toText(StringBuilder builder) {
        return build(builder);
    }

    public static String log(StringBuilder builder) {
        return build(builder);
    }

    public static String finish(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringValue(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringAndRelease(StringBuilder builder) {
        return build(builder);
    }

    public static String toStr(StringBuilder builder) {
        return build(builder);
    }

    public static String logMessage(StringBuilder builder) {
        return build(builder);
    }

    public static String logBuilder(StringBuilder builder) {
        return build(builder);
    }

    public static String builderToString(StringBuilder builder) {
        return build(builder);
    }

    public static String logDebug(StringBuilder builder) {
        return build(builder);
    }

    public static String logInfo(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringAndRecycle(StringBuilder builder) {
        return build(builder);
    }

    public static String buildAndLog(StringBuilder builder) {
        return build(builder);
    }

    public static String toString(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringOf(StringBuilder builder) {
        return build(builder);
    }

    public static String debugLog(StringBuilder builder) {
        return build(builder);
    }

    public static String toLogString(StringBuilder builder) {
        return build(builder);
    }

    public static String releaseToString(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringResult(StringBuilder builder) {
        return build(builder);
    }

    public static String buildLog(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringSafe(StringBuilder builder) {
        return build(builder);
    }

    public static String emit(StringBuilder builder) {
        return build(builder);
    }

    public static String logError(StringBuilder builder) {
        return build(builder);
    }

    public static String report(StringBuilder builder) {
        return build(builder);
    }

    public static String buildText(StringBuilder builder) {
        return build(builder);
    }

    public static String logAndGet(StringBuilder builder) {
        return build(builder);
    }

    public static String buildKey(StringBuilder builder) {
        return build(builder);
    }

    public static String getThemeColorLog(StringBuilder builder) {
        return build(builder);
    }

    public static String toCharSequence(StringBuilder builder) {
        return build(builder);
    }

    public static String traceLog(StringBuilder builder) {
        return build(builder);
    }

    public static String finishBuilder(StringBuilder builder) {
        return build(builder);
    }

    public static String toSpannable(StringBuilder builder) {
        return build(builder);
    }

    public static String logStringBuilder(StringBuilder builder) {
        return build(builder);
    }

    public static String print(StringBuilder builder) {
        return build(builder);
    }

    public static String recycle(StringBuilder builder) {
        return build(builder);
    }

    public static String stringOf(StringBuilder builder) {
        return build(builder);
    }

    public static String toStringBuilder(StringBuilder builder) {
        return build(builder);
    }

    public static String toMessage(StringBuilder builder) {
        return build(builder);
    }

    public static String getString(StringBuilder builder) {
        return build(builder);
    }

    public static String debug(StringBuilder builder) {
        return build(builder);
    }

    public static String toFile(StringBuilder builder) {
        return build(builder);
    }

    public static String toLog(StringBuilder builder) {
        return build(builder);
    }

    public static String trace(StringBuilder builder) {
        return build(builder);
    }

    public static String newStringBuilderToString(StringBuilder builder) {
        return build(builder);
    }

    public static String newStringBuilder(StringBuilder builder) {
        return build(builder);
    }

    /** Appends each of values to builder, in order. */
    public static StringBuilder appendAll(StringBuilder builder, String... values) {
        for (String value : values) {
            builder.append(value);
        }
        return builder;
    }
}
