/*
 * Joins an exception's message and stack frames into one string: message, then " | ", then the
 * frames separated by newlines, with no trailing newline. For example, message "boom" with frames
 * f1 and f2 gives "boom | f1\nf2". A missing or empty trace leaves just the message, and a null
 * message appears as "null".
 */
package app.ui;

public final class ExceptionStackFormatter {
    public static final String formatStackTrace(Exception exc) {
        StringBuilder sb = new StringBuilder();
        sb.append(exc.getMessage());
        StackTraceElement[] stackTrace = exc.getStackTrace();
        if (!(stackTrace == null || stackTrace.length == 0)) {
            sb.append(" | ");
            int length = stackTrace.length;
            for (int i = 0; i < length; i++) {
                sb.append(stackTrace[i]);
                if (i != length - 1) {
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }
}
