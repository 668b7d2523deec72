/*
 * Single-method callback that is notified when a render pass ends.
 */
package app.ui;

public interface RenderEndCallback {
    void onRenderEnd();
}
