/*
 * Holds the coroutine scope provider for draft loading and finds the draft service.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope

/**
 * 草稿详情数据Model
 */
class EffectDraftDetailModel(
    val scopeProvider: () -> CoroutineScope,
) {
    companion object {
        // 获取草稿服务
        @JvmStatic
        fun getDraftService(): DraftService? {
            // Returns null when the effect creator plugin or its draft service is unavailable.
            return pluggableSpi(IEffectCreatorService::class.java)?.draftService()
        }
    }
}
