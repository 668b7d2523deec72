/*
 * Pairs a canHandle test on a shake scene context with a show method.
 */
package app.ui;

public interface PanelHandler {
    boolean canHandle(ShakeSceneContext shakeContext);
    void show(PopupContext context, ShakeSceneContext shakeContext);
}
