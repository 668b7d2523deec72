package app.ui;

public final class PreRequestErrorFormatter {
    /**
     * Joins label, exception class and message, for example "parse tasks
     * error-java.lang.IllegalStateException:bad".
     */
    public static final String formatError(String str, Throwable th) {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append(str)
                .append('-')
                .append(th.getClass().getName())
                .append(':')
                .append(th.getMessage()));
    }

    /**
     * Uses the exception held by a failed result, and otherwise returns "label-miss exception".
     */
    public static final String formatResult(Object obj, String str) {
        String formatted;
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(obj);
        if (!(exceptionOrNull == null || (formatted = formatError(str, exceptionOrNull)) == null)) {
            return formatted;
        }
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append(str)
                .append("-miss exception"));
    }
}
