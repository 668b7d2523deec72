/*
 * Call handler that ignores its arguments and always returns an empty string.
 */
package app.ui;

public final class EmptyStringProvider2 extends CallHandler {
    @Override
    public final Object invoke3(long callId, String methodName, Object payload) {
        return "";
    }
}
