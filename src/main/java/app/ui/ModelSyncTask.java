/*
 * Edit task that copies the crop fragment's current editor model into its track material manager
 * when syncModel runs.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class ModelSyncTask extends BaseEditTask {
    public final CropFragment2 host;

    public ModelSyncTask(final CropFragment2 fragment) {
        super();
        this.host = fragment;
    }

    /**
     * The player and material manager come from the fragment's getters. A null at any link stops
     * the sync without an error.
     */
    @Override
    public void syncModel() {
        Player3 player3 = host.getNleCropApi2();
        if (player3 != null) {
            NLEEditor nLEEditor = player3.getEditor();
            if (nLEEditor != null) {
                NLEModel nLEModel = nLEEditor.LJIIIIZZ();
                if (nLEModel != null) {
                    TrackMaterialManager trackMaterialManager = host.getPreviewApi12();
                    if (trackMaterialManager != null) {
                        trackMaterialManager.setModel(nLEModel);
                    }
                }
            }
        }
    }
}
