/*
 * Emits a single failure with code 3 and the task's extra params when the template-list request
 * flow throws, and it does not use the throwable.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * 源方法：NetRequest.requestTemplateList 的 catch 分支。
 * 协程签名：suspend FlowCollector.(Throwable) -> Unit
 */
internal suspend fun FlowCollector<Failure3>.reportRequestTemplateListFailure(
    task: SmartMovieTask
) {
    TraceLogger.begin("NetRequest@98a9.requestTemplateList\$2")
    emit(
        Failure3(
            code = 3,
            errorMsg = "requestTemplateList failed",
            extraParams = task.extraParams
        )
    )
    TraceLogger.end("NetRequest@98a9.requestTemplateList\$2")
}
