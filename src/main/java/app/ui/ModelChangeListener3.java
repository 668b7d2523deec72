/*
 * Editor listener that, on each model change, takes the current model from the scene's player
 * editor and gives it to the scene's material manager, keeping crop materials in step with edits.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropRootScene;

public final class ModelChangeListener3 extends NLEEditorListener {
    public final VideoCropRootScene scene;

    public ModelChangeListener3(final VideoCropRootScene scene) {
        this.scene = scene;
    }

    /**
     * A null at any link (player, editor, model or material manager) ends the sync without an
     * error.
     */
    @Override
    public void onChanged() {
        Player3 player3 = scene.editorService;
        if (player3 != null) {
            NLEEditor nLEEditor = player3.getEditor();
            if (nLEEditor != null) {
                NLEModel nLEModel = nLEEditor.LJIIIIZZ();
                if (nLEModel != null) {
                    TrackMaterialManager trackMaterialManager = scene.materialService;
                    if (trackMaterialManager != null) {
                        trackMaterialManager.setModel(nLEModel);
                    }
                }
            }
        }
    }
}
