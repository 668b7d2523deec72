package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

/**
 * The editor's NLE session, as the build's callers hold it: the edit model that it works on.
 */
public class NleVideoEditor {
    private final NLEModel model = new NLEModel();

    public NLEModel getModel() {
        return model;
    }
}
