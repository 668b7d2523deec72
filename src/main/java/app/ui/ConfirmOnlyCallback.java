/*
 * Toolbar callback for the stroke adjust scene: confirm invokes the scene's close callback,
 * fetched and cast at tap time, while cancel does nothing at all.
 */
package app.ui;

public final class ConfirmOnlyCallback implements ToolbarCancelCallback {
    public final CutoutStrokeAdjustScene scene;

    public ConfirmOnlyCallback(CutoutStrokeAdjustScene cutoutStrokeAdjustScene) {
        this.scene = cutoutStrokeAdjustScene;
    }

    @Override
    public final void onConfirm() {
        ((StrokeAdjustSceneCallbacks) this.scene.getCallbacks()).onClose.invoke();
    }

    @Override
    public final void onCancel() {
    }
}
