package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS592S0100000_30

/**
 * No method returns a value. Results come back only through the callbacks passed in.
 */
interface AigcGenerationApi {
    /**
     * 调用 AIGC 生成接口
     * 
     * @param paramType 生成类型
     * @param subType 生成子类型
     * @param callback 回调
     */
    fun generate(
        paramType: AIGCGenerationParamType,
        subType: AIGCGenerationSubType,
        callback: (GenerateResult) -> Unit
    )
    /**
     * Takes a prebuilt param plus a feature flag, and reports through AigcGenerationCallback
     * rather than a lambda.
     */
    fun generateWithParam(
        param: AIGCGenerationParam,
        featureEnable: Boolean,
        callback: AigcGenerationCallback
    )

    fun generateReport(paramType: AIGCGenerationParamType, report: ReportModel, lambda: AwS592S0100000_30)
    /**
     * 查询剩余次数
     * @param sourceType 来源类型
     * @param bizIds 业务id
     * @param rpcUseCase 调用来源标识
     * @param sceneId 使用场景标识
     * @param callback 返回
     */
    fun fetchQuotaItems(sourceType: AigcSource, bizIds: List<String>, rpcUseCase: String, sceneId: String, callback: (List<ModelQuotaItem>) -> Unit)

    /**
     * 取消生成
     *
     * @param paramType 生成类型
     */
    fun cancel(paramType: AIGCGenerationParamType)

    /**
     * The list elements are untyped, so callers pass whatever the implementation expects.
     */
    fun refresh(list: List<*>, lambda: AwS569S0100000_7)
}
