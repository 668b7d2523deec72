/*
 * Holds two independent checks: whether template editing is switched on, and whether an HSL filter
 * has moved off its default values.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * HSL 调节工具函数
 */
public final class HslFilterUtils {

    /**
     * 检查模板编辑功能是否开启
     */
    public static final boolean isTemplateEditEnabled(VideoPublishEditModel videoEditModel) {
        // The trial debug experiment alone enables it; otherwise the model must be non-null and
        // come from template creation, and the feature experiment must be on.
        return (Boolean) EditorTemplateTrialDebugExp.VALUE.getValue() || (videoEditModel != null && videoEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate && (Boolean) EditorTemplateFeatureExp.VALUE.getValue());
    }

    /**
     * 检查是否有默认值之外的参数
     */
    public static final boolean hasNonDefaultHsl(NLESegmentHSLFilter filter) {
        // Compares each component exactly with 0.5; one differing component is enough to return
        // true.
        return NLEEditorJniJNI.NLESegmentHSLFilter_getHue(filter.LJ, filter) != 0.5
                || NLEEditorJniJNI.NLESegmentHSLFilter_getSaturation(filter.LJ, filter) != 0.5
                || NLEEditorJniJNI.NLESegmentHSLFilter_getLightness(filter.LJ, filter) != 0.5;
    }
}
