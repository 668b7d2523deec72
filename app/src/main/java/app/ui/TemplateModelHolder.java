/*
 * Mutable holder pairing an NLETemplateModel with a long modelId.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

public final class TemplateModelHolder {
    public NLETemplateModel templateModel;
    public long modelId;
}
