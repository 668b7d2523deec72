/*
 * Callback contract a caption template picker uses to report selection changes for built-in and
 * custom templates, and to pass an edit action onward.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData

interface CaptionTemplateCallback2 {
        //更新选择状态
        fun onTemplateSelected(isSelected: Boolean, data: CaptionTemplateData, isDefaultSelect: Boolean)

        //选择自定义文字模板
        fun onCustomTemplateSelected(isSelected: Boolean, data: CustomCaptionTemplateData, isDefaultSelect: Boolean)

        //点击编辑按钮
        fun onEditorAction(data: () -> Unit)
    }
