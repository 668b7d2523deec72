/*
 * Passes a draft and its edit model to the draft edit service, if one is found, inside a trace
 * section.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.draft.IDraftEditService

/**
 * 调用草稿编辑服务处理草稿
 */
internal fun alveVexCoroutine(
    activity: Activity,
    draft: AwemeDraft,
    model: VideoPublishEditModel,
    iuj: TextImagePushMessage,
) {
    // If the service lookup gives null, editDraft is skipped but the trace still ends; a null
    // serverTaskId is replaced by the fixed fallback string.
    TraceLogger.begin("TextImageAlveVexServiceImpl@5c6f.onAlveVexClick\$1\$1\$1")
    (pluggableSpi(IDraftEditService::class.java) as IDraftEditService?)?.editDraft(
        activity,
        draft,
        model,
        System.currentTimeMillis(),
        iuj.serverTaskId ?: "ai_text_template_inner_push"
    )
    TraceLogger.end("TextImageAlveVexServiceImpl@5c6f.onAlveVexClick\$1\$1\$1")
}
