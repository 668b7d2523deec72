/*
 * Keeps the preview player in step with the source editor and, once, sets the player's runtime
 * canvas color. On each run the controller's player gets the editor's current model. When
 * GateWhiskey is enabled and the shared StickerPreviewController is not yet attached, the task
 * reads the editor from the state flow and applies the canvas color. The controller's isAttached
 * flag makes that step run once while the flag stays true.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEMediaRuntimeController;

public final class CanvasColorTask extends BaseEditTask {
    public final StickerPreviewController previewController;

    public CanvasColorTask(StickerPreviewController controller) {
        super();
        this.previewController = controller;
    }

    @Override
    public final void run() {
        PlayerSession session;
        // The model sync runs on every call, before the gate and apart from it, so the player
        // follows the editor even after the canvas step has run.
        if ((session = this.previewController.player) != null) {
            session.setModel(this.previewController.sourceEditor.getModel());
        }
        if (GateWhiskey.isEnabled()) {
            StickerPreviewController controller = this.previewController;
            if (!controller.isAttached) {
                // The state flow value can be of any type. Only an NleVideoEditor goes on; any
                // other value leaves isAttached false, so a later run can try again.
                Object value = controller.stateHolder.stateFlow().getValue();
                if (value instanceof NleVideoEditor) {
                    NleVideoEditor editor = (NleVideoEditor) value;
                    if (editor != null) {
                        EditorSession editorSession = editor.getPlayer();
                        if (editorSession != null && editorSession.nleModel != null) {
                            PlayerSession playerSession = this.previewController.player;
                            if (playerSession != null) {
                                PlayerController volumeController = playerSession.getVolumeController();
                                if (volumeController != null) {
                                    NLEMediaRuntimeController playerRuntimeController = volumeController.getRuntimeController();
                                    if (playerRuntimeController != null) {
                                        // Make the preview canvas fully transparent
                                        NLEMediaPublicJniJNI.NLEMediaRuntimeController_setCanvasColor(playerRuntimeController.LIZ, playerRuntimeController, "#00000000");
                                    }
                                }
                            }
                            // This is set once the editor's player has an nleModel, even when the
                            // player or runtime controller was missing and no color was set. Later
                            // runs then skip this block.
                            this.previewController.isAttached = true;
                        }
                    }
                }
            }
        }
    }
}
