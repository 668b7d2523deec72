/*
 * Base for numbered call handlers: invokeWithExtras drops its two int codes and forwards to
 * invoke3, which returns null unless a subclass overrides it.
 */
package app.ui;

public abstract class CallHandler {
    public Object invoke3(long callId, String key, Object payload) throws Throwable {
        return null;
    }

    public Object invokeWithExtras(int code, int subCode, long callId, String key, Object payload)
            throws Throwable {
        return invoke3(callId, key, payload);
    }
}
