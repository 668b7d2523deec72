/*
 * Shared singleton VerifyContextCallback whose onComplete ignores the verification result.
 */
package app.ui;

public final class NoOpCallbackB2 implements VerifyContextCallback {
    public static final NoOpCallbackB2 INSTANCE = new NoOpCallbackB2();

    @Override
    public final void onComplete(VerifyResult verifyResult) {
    }
}
