/*
 * Bundles the prompt page's callbacks as function values; the AI write callback takes text and
 * returns an observable Resp.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam

data class AILivePhotoActionsV2(
    val updatePrompt: (PromptModel) -> Unit,
    val clickGenerate: () -> Unit,
    val clickCancel: () -> Unit,
    val aiWrite: (String) -> ApiObservable<Resp>,
    val changePhoto: () -> Unit,
    val updateMobData: (PromptPageMobParam) -> Unit
)
