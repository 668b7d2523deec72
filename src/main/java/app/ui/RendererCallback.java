/*
 * Callback that receives a RenderValidator together with an integer reason.
 */
package app.ui;

public interface RendererCallback {
    void onValidate(RenderValidator validator, int reason);
}
