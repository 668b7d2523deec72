/*
 * Answers two yes/no questions about a saved draft by reading its creative model; each check wraps
 * every property read in runCatching, so any exception during the lookup yields false instead of
 * propagating to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * 草稿特征判定辅助
 *
 * 判定条件（出错时一律返回 false）：
 * - 使用 AIGC 道具，或描述非空
 * - 使用 UGC 模板、来自模板创建，或带有有效的自动剪辑（autoCutModel）数据
 */
object DraftFlags {

    @JvmStatic
    fun hasAigcOrDescription(draft: AwemeDraft): Boolean = runCatching {
        // The AI-prop flag is compared with the string "true", so any other value means not AIGC;
        // a null or empty description then also leaves the result false.
        val isAigc = draft.creativeModel.aigcOfflineModel.isAiProp == "true"
        val desc = draft.description
        isAigc || (!desc.isNullOrEmpty())
    }.getOrElse { false }

    @JvmStatic
    fun hasTemplateOrAutoCut(draft: AwemeDraft): Boolean = runCatching {
        val model: CreativeModel = draft.creativeModel
        val hasScriptTemplate = model.ugcTemplateData.templateComplexity != null
        val fromCreateTemplate = model.pugcTemplateData.isFromCreateTemplate

        // curIndexFromSource 与 curSource 均为有效值时才认为有自动剪辑数据
        val autoCut: AutoCutModel = model.autoCutModel
        val curSource = autoCut.curSource
        // Example: curSource 2 with curIndexFromSource 0 counts as auto-cut only if AutoCutSource
        // has at least three constants, and a negative value in either field rules it out.
        val hasAutoCut = autoCut.curIndexFromSource >= 0 &&
            curSource >= 0 &&
            curSource < AutoCutSource.values().size

        hasScriptTemplate || hasAutoCut || fromCreateTemplate
    }.getOrElse { false }
}
