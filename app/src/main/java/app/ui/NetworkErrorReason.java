/*
 * Result5 variant holding one flag, which LiveEnterTracker.report maps to show_error 401 when true
 * and 0 when false.
 */
package app.ui;

public final class NetworkErrorReason extends Result5 {
    public final boolean isNetworkError;

    public NetworkErrorReason(boolean isNetworkError) {
        this.isNetworkError = isNetworkError;
    }
}
