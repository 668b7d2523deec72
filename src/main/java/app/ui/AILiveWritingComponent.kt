package app.ui

import Y.MvPublishStepFunction
import Y.WritingResultLambda
import android.content.Context
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS181S0000000_7

class AILiveWritingComponent(override val diContainer: DiContainer) : BaseComponent2(), AILivePromptService, DiContainerOwner {
    private val aiUploadImageApi: AILiveUploadImageApi by DiProvider.inject(diContainer, AILiveUploadImageApi::class.java, null)
    private val editModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val context: Context by DiProvider.inject(diContainer, Context::class.java, null)
    val writingApi: AILivePhotoRequestRepository by lazy(AFwS181S0000000_7.`get$arr$`(180) as () -> AILivePhotoRequestRepository)
    private val aiLiveQuotaV2Api: AILiveQuotaV2Api by DiProvider.inject(diContainer, AILiveQuotaV2Api::class.java, null)

    override val apiComponent: ComponentMarker
        get() = asWritingComponent()

    override fun generatePrompt(imagePath: String, userPrompt: String, promptModel: PromptModel): ApiObservable<Resp> {
        val startMillis = System.currentTimeMillis()
        ToolsLog.log(
            AiAliveLogger.INFO,
            "AILiveWritingComponent",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("generate: userPrompt=").append(userPrompt).append(",imagePath=").append(imagePath))
        )
        // A blank prompt falls back to the default writing prompt
        val finalPrompt = if (userPrompt.isBlank()) context.getString(R.string.gc) else userPrompt
        val elapsedRef = ElapsedTime()
        elapsedRef.element = startMillis
        return aiUploadImageApi.generateText(imagePath)
            .mapError(AILiveErrorMapper.INSTANCE)
            .map(AILiveTaskMapper(elapsedRef, this, finalPrompt))
            .timeout(
                getPrimaryProvider().getLong(31744, 10000L, "studio_ai_live_new_prompt_page_ai_writer_timeout", true),
                TimeUnit.MILLISECONDS
            )
            .mapStep(MvPublishStepFunction(this, 6))
            .subscribe(WritingResultLambda(this, elapsedRef, promptModel, startMillis, 0))
    }

    fun reportGenerateResult(generateResponse: Resp, startMillis: Long, endMillis: Long, aiWriteModel: PromptModel) {
        val nowMillis = System.currentTimeMillis()
        val mobParam = editModel.getAILivePhotoModel().mobParam
        val errorCode = generateResponse.errorCode
        mobParam.aiWriteLastFailReason = if (errorCode != 0) errorCode else null
        val remain = aiLiveQuotaV2Api.getQuotaLimit()
        val generateParams = AILiveMobHelper.buildGenerateParams(
            editModel,
            remain,
            true,
            true,
            true,
            AiLivePromptReporter(
                editModel,
                nowMillis - startMillis,
                endMillis - startMillis,
                aiWriteModel
            )
        )
        trackEventAll("ai_writing_result_show", generateParams.first)
    }

    fun asWritingComponent(): AILivePromptService = this
}
