/*
 * Bundles the callbacks and text providers a cloud draft preview uses; onShow receives the
 * creative model, creation id and draft once the preview is shown.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class CloudDraftPreviewConfig(
    val aiBiz: EntranceSource3,
    val onShow: ThreeArgCallback<CreativeModel?, String, AIGCDraft, Unit>,
    val defaultEntranceInfoProvider: Function0<AIGCEntranceInfo>,
    val createPostFailureText: Function0<String>,
    val draftDeletedText: Function1<BusinessKey, String>,
    val onClickAICreate: Function2<Context, CreativeInfo, Unit>,
)
