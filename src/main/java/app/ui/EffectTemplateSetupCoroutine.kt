/*
 * Sets the create button state on the effect template header adapter. setUp makes the same choice
 * as the bottom button setup: ONLY_CREATE_BTN unless both services exist and the AI effect
 * entrance reports enabled, in which case it uses CREATE_BTN_WITH_AI. The state is written to the
 * adapter taken from fragment.headerAdapterLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment

/**
 * 功能: 协程任务，为 EffectTemplateCategoryFragment 设置创建按钮状态
 *       （AI 效果入口可用则显示 AI 按钮，否则仅显示普通创建按钮）
 */
object EffectTemplateSetupCoroutine {

    suspend fun setUp(fragment: EffectTemplateCategoryFragment) {
        // The trace span opened here is closed with the same label on each of the three exit
        // paths.
        TraceLogger.begin("EffectTemplateCategoryFragment@9d8c.setupRecyclerView\$2")
        val service = pluggableSpi(IEffectCreatorService::class.java)
        if (service == null) {
            // The value is cast to EffectTemplateHeaderAdapter, so any other adapter type would
            // throw ClassCastException here.
            val headerVm = fragment.headerAdapterLazy.value as EffectTemplateHeaderAdapter
            headerVm.buttonState = EffectViewModel.ONLY_CREATE_BTN
            TraceLogger.end("EffectTemplateCategoryFragment@9d8c.setupRecyclerView\$2")
            return
        }
        val entranceService = service.getAIEffectEntranceService()
        if (entranceService == null) {
            val headerVm = fragment.headerAdapterLazy.value as EffectTemplateHeaderAdapter
            headerVm.buttonState = EffectViewModel.ONLY_CREATE_BTN
            TraceLogger.end("EffectTemplateCategoryFragment@9d8c.setupRecyclerView\$2")
            return
        }
        // The entrance is queried with false, the same argument the bottom button setup passes.
        val enabled = entranceService.isAIEffectEntranceEnabled(false)
        if (enabled) {
            val headerVm = fragment.headerAdapterLazy.value as EffectTemplateHeaderAdapter
            headerVm.buttonState = EffectViewModel.CREATE_BTN_WITH_AI
        } else {
            val headerVm = fragment.headerAdapterLazy.value as EffectTemplateHeaderAdapter
            headerVm.buttonState = EffectViewModel.ONLY_CREATE_BTN
        }
        TraceLogger.end("EffectTemplateCategoryFragment@9d8c.setupRecyclerView\$2")
    }
}
