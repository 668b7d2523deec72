/*
 * Exitable panel contract that also receives each updated model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface NleModelReceiver extends ModalExitablePanel {
    void onModelUpdated(NLEModel model);
}
