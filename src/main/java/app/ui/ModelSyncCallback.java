/*
 * Ensures the layout of a save request's model through LayoutUtil; requests without a model are
 * skipped.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class ModelSyncCallback implements AudioEffectOperation {
    @Override
    public final void apply(ModelSaveRequest saveRequest) {
        NLEModel nleModel = saveRequest.getNleModel();
        if (nleModel != null) {
            LayoutUtil.ensureLayout(nleModel);
        }
    }
}
