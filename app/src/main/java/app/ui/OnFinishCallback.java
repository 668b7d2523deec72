/*
 * Declares one void method with no arguments, which an implementer runs on request.
 */
package app.ui;

public interface OnFinishCallback {
    void onFinish();
}
