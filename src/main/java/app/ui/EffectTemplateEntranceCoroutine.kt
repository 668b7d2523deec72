/*
 * Chooses which bottom buttons the effect template panel shows. setUp fetches
 * IEffectCreatorService and then its AI effect entrance service. A missing service, a missing
 * entrance service or a disabled entrance all lead to ONLY_CREATE_BTN. Only an enabled entrance
 * leads to CREATE_BTN_WITH_AI. Each call passes the fragment's bottom button view model.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment

/**
 * 功能: 协程任务，初始化效果模板入口按钮（AI创建 / 普通创建）
 *       若 AI 效果可用则设置 AI 按钮状态，否则仅设置普通创建按钮
 */
object EffectTemplateEntranceCoroutine {

    suspend fun setUp(button: ViewGroup, fragment: EffectTemplateCategoryFragment) {
        // Every return path below closes this span with the same label, so any new branch must
        // also call end.
        TraceLogger.begin("EffectTemplateCategoryFragment@9d8c.initEntrance\$1")
        val service = pluggableSpi(IEffectCreatorService::class.java)
        if (service == null) {
            EffectTemplateUtils.setupBottomButtons(button, EffectViewModel.ONLY_CREATE_BTN, fragment.getBottomBtnViewModel())
            TraceLogger.end("EffectTemplateCategoryFragment@9d8c.initEntrance\$1")
            return
        }
        val entranceService = service.getAIEffectEntranceService()
        if (entranceService == null) {
            EffectTemplateUtils.setupBottomButtons(button, EffectViewModel.ONLY_CREATE_BTN, fragment.getBottomBtnViewModel())
            TraceLogger.end("EffectTemplateCategoryFragment@9d8c.initEntrance\$1")
            return
        }
        // The entrance is always queried with false here.
        val enabled = entranceService.isAIEffectEntranceEnabled(false)
        if (enabled) {
            EffectTemplateUtils.setupBottomButtons(button, EffectViewModel.CREATE_BTN_WITH_AI, fragment.getBottomBtnViewModel())
        } else {
            EffectTemplateUtils.setupBottomButtons(button, EffectViewModel.ONLY_CREATE_BTN, fragment.getBottomBtnViewModel())
        }
        TraceLogger.end("EffectTemplateCategoryFragment@9d8c.initEntrance\$1")
    }
}
