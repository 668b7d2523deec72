/*
 * Mutable record of a failed request's code, status, cause, headers, body and messages, with a
 * helper that classifies a message as a timeout.
 */
package app.ui;

import java.util.Locale;

import kotlin.text.a0;

public final class RequestErrorState {
    public Throwable cause;
    public int code;
    public Headers3 headers;
    public RequestBody2 body;
    public String message;
    public String detail = "";
    public boolean retryable;
    public int status;

    public static boolean isTimeoutError(String str) {
        // An empty message is never a timeout. Otherwise the lowercased text goes to a0.LJJIIJZLJL
        // with "time" and then with "out", and both calls must return true.
        if (!(str.length() > 0)) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale.
        Locale locale = Locale.ROOT;
        return a0.LJJIIJZLJL(str.toLowerCase(locale), "time", false) && a0.LJJIIJZLJL(str.toLowerCase(locale), "out", false);
    }
}
