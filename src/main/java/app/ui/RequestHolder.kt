/*
 * Sends one recommend-description request and routes its result to a success listener and an error
 * listener, both given the body, timing and length data. The caller keeps the returned
 * SubscriptionHandle so it can dispose of it. DescParamRequestTask creates a new RequestHolder per
 * request, so each holder gets its own lazily created RecommendDescApi.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import java.util.concurrent.TimeUnit

class RequestHolder {
    val api by lazy {
        RecommendDescApi()
    }

    fun generatePowerText(
        model: VideoPublishEditModel?,
        requestBody: RecommendDescRequestBody,
        timeout: Long,
        start: Long,
        currentType: Int,
        onSuccess: (RecommendDescResponse) -> Unit,
        onFailed: (AiTipResult) -> Unit,
    ): SubscriptionHandle {
        val startModel = System.currentTimeMillis()
        // Sum of the description, texts and title lengths, for example 10 + 400 + 5 = 415. It is
        // passed to both listeners.
        val detectedLength = requestBody.run { requestBody.description.length + requestBody.texts.length + requestBody.title.length }
        CreativeServiceProvider.get().publishService.publishLogger()
            .log("ai_tip", "ai_tip request generatePowerText start")

        // timeout is in milliseconds. The request subscribes on io and the listeners run on the
        // main thread. start is forwarded as given; DescParamRequestTask fills it with an elapsed
        // duration, not a timestamp.
        return api.request(requestBody)
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.mainThread())
            .subscribe(
                PowerTextSuccessListener(
                    onSuccess,
                    model,
                    start,
                    startModel,
                    detectedLength,
                    currentType,
                    requestBody,
                    onFailed,
                ),
                PowerTextErrorListener(
                    onFailed,
                    model,
                    start,
                    startModel,
                    detectedLength,
                    currentType,
                    requestBody,
                ),
            )
    }
}
