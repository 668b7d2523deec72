/*
 * Decides whether an edit session counts as template creation, using two stored flags and the
 * template data on the edit model.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object CreateTemplateChecker {
    val lazyTemplateFlag = LazyFactory2.create { LittleAppIdHolder.lazyTemplateFlag.value as Boolean }

    fun isCreateTemplate(editModel: VideoPublishEditModel?): Boolean {
        // This flag alone is enough to return true, even when the model is null.
        if (lazyTemplateFlag.value as Boolean) return true
        return editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate &&
            TemplateFlagHolder.lazyTemplateFlag.value as Boolean
    }
}
