/*
 * Call handler that ignores its arguments and always answers with an empty string.
 */
package app.ui;

public final class BlankStringProvider extends CallHandler {
    @Override
    public final Object invoke3(long callId, String methodName, Object payload) {
        return "";
    }
}
