/*
 * Turns a blank-area click into a save on the auto-cut preview scene, passing the source string
 * click_blank.
 */
package app.ui;

public final class BlankClickHandler implements ClickBlankListener {

    public final AutoCutImagePreviewSceneModel sheet;

    public BlankClickHandler(AutoCutImagePreviewSceneModel sheet) {

        this.sheet = sheet;
    }

    @Override
    public final void onClickBlank() {
        // The scene actions are cast to the concrete type so its save function can be reached; any
        // other type throws ClassCastException.
        AutoCutImagePreviewSceneActions sceneActions = (AutoCutImagePreviewSceneActions) this.sheet.getSceneActions();
        sceneActions.save.invoke("click_blank");
    }
}
