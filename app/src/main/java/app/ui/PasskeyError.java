/*
 * Singleton page state that NoPasskeyPageCallback.onError publishes when an error arrives while
 * retryCount is 0.
 */
package app.ui;

public final class PasskeyError extends PasskeyPageState {
    public static final PasskeyError INSTANCE = new PasskeyError();
}
