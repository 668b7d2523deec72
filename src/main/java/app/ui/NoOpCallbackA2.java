/*
 * Shared singleton VerifyContextCallback whose onComplete ignores the verification result.
 */
package app.ui;

public final class NoOpCallbackA2 implements VerifyContextCallback {
    public static final NoOpCallbackA2 INSTANCE = new NoOpCallbackA2();

    @Override
    public final void onComplete(VerifyResult verifyResult) {
    }
}
