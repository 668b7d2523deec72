package app.ui

import Y.SwitchingCollector2
import com.ss.android.ugc.aweme.aime.AIMEDetailViewModel
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AFwS298S0000000_19

private suspend fun fetchTemplateDetailContinuation(self: AIMEDetailViewModel, shouldForce: Boolean) {
    TraceLogger.begin("AIMEDetailViewModel@f5eb.fetchTemplateDetail\$2")

    // 构建请求并设置数据源与缓存策略
    val request = RequestFactory.get().create(TemplateDetailRequest(self.styleId ?: ""))
    request.setSource(
        NetworkSource(
            ApiCall(
                AimeStyleApi.apiClient.value,
                AFwS298S0000000_19.`get$arr$`(63),
                AFwS248S0000000_19.`get$arr$`(949),
                AimeDetailResult::class.java,
                AIMEDetailModel::class.java
            )
        )
    )
    request.setPolicy(
        if (!shouldForce) UserStoryPolicy.NetWhenCacheMiss
        else UserStoryPolicy.NetworkOnly
    )
    val flow = request.flow()

    // 收集 Flow 中的每一个 AIMEDetailModel 并更新到 ViewModel
    flow.collect(SwitchingCollector2(self, 25))

    TraceLogger.end("AIMEDetailViewModel@f5eb.fetchTemplateDetail\$2")
}
