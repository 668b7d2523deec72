/*
 * Builds short failure texts for pre-request monitoring. A text joins a label with an exception's
 * class name and message, or uses a fixed miss text when the result holds no exception.
 */
package app.ui;

public final class PreRequestErrorFormatter {
    /**
     * For label "load" and an IOException with message "timeout", the text reads
     * "load-java.io.IOException:timeout".
     */
    public static final String formatError(String label, Throwable throwable) {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append(label)
                .append('-')
                .append(throwable.getClass().getName())
                .append(':')
                .append(throwable.getMessage()));
    }

    public static final String formatResult(Object result, String label) {
        String formatted;
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
        // Falls through to the "-miss exception" text when exceptionOrNull_impl finds no exception
        // in the result.
        if (!(exceptionOrNull == null || (formatted = formatError(label, exceptionOrNull)) == null)) {
            return formatted;
        }
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append(label)
                .append("-miss exception"));
    }
}
