/*
 * Asks the writing repository to rewrite the user prompt for an image and task, turns the reply's
 * status into a Resp, and emits it only while the emitter is not disposed.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePromptRewriteResponse

internal suspend fun generateRewrite(
    component: AILiveWritingComponent,
    imagePath: String,
    userPrompt: String,
    taskId: String,
    emitter: ResolveEmitter<Resp>
) {
    begin("AILiveWritingComponent@eca8.generate\$2\$1\$1")
    // A failed call becomes null here, so it ends as code 3003.
    val repo: AILivePromptRewriteResponse? = component.writingApi.rewritePrompt(imagePath, userPrompt, taskId).getOrNull()
    ToolsLog.log(
        AiAliveLogger.INFO,
        "AILiveWritingComponent",
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("generate: taskId=").append(taskId).append(",response=").append(repo))
    )
    // Map the rewrite service's status codes to writing result codes
    val resp = when {
        repo?.statusCode == 3003029 -> Resp(4001)
        repo?.statusCode == 3019014 -> Resp(4002)
        // Status zero with empty rewritten text also falls through to 3003.
        repo != null && repo.statusCode == 0 && repo.rewritedPrompt.length > 0 -> Resp(prompt = repo.rewritedPrompt)
        else -> Resp(3003)
    }
    if (!emitter.isDisposed()) {
        emitter.onSuccess(resp)
    }
    end("AILiveWritingComponent@eca8.generate\$2\$1\$1")
}
