/*
 * Sends an AI caption-recommendation request once an upload returns a uri, and reports the result
 * through onSuccess or onFailure. A null or empty uri clears pending music requests, resets the AI
 * music state and fails with NO_RESULT_RETURN. Otherwise it builds a request body from the uri,
 * the combined title and subtitle, the edit model's text and a prompt JSON, and stores the body
 * and hashtag names on the presenter. It then calls the API on the IO scheduler and delivers the
 * result on the main thread. The subscription goes into the presenter's disposables.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlin.jvm.functions.Function1

class AiTipUploadCallback(
    val onFailure: (ErrorCode9) -> Unit,
    val startTime: Long,
    val presenter: RecommendDescPresenter,
    val title: String,
    val subtitle: String,
    val editModel: VideoPublishEditModel,
    val promptJson: String?,
    val hashtagNames: List<String>,
    val onSuccess: (RecommendDescResponse) -> Unit
) : LambdaBase(1), Function1<String?, Unit> {

    override fun invoke(uri: String?): Unit {
        // An empty uri counts the same as null, so no request is sent for it.
        if (uri == null || uri.length == 0) {
            val publishLogger = ServiceLocator30.get().getPublishService().getPublishLogger()
            publishLogger.log("ai_tip", "ai_tip upload_task error uri is empty")
            val musicService = EditorServices.getMusicService()
            musicService.clearPendingRequests()
            AiMusicManager.resetAiMusicState(true)
            onFailure.invoke(ErrorCode9.NO_RESULT_RETURN)
            return
        }

        // Time already spent on the upload, taken off the request timeout
        val timeDiff = System.currentTimeMillis() - startTime
        val combinedTitle = RecommendDescPresenter.combineTexts(title, subtitle)
        val fullText = TextSourceFactory.create(editModel).getText()
        // Caps the text at 400 characters: a 1000-character text keeps characters 0 to 399, and a
        // 50-character text is kept whole.
        val text = fullText.substring(0, Math.min(fullText.length, 400))
        var json = promptJson
        // With no prompt JSON given, one is built from an int setting that defaults to 0; a
        // setting of 2 gives {"prompt_type":2}.
        if (json == null) {
            val settingsManager = SettingsManager2.getPrimaryProvider()
            val key = "studio_ai_copy_writing_prompt_type"
            val promptType =
                settingsManager.getIntValue(31744, 0, key, true)
            json = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append("{\"prompt_type\":")
                    .append(promptType)
                    .append('}')
            )
        }
        val body = RecommendDescRequestBody(uri, combinedTitle, text, json, "", true)
        presenter.hashtagNames = hashtagNames
        presenter.requestBody = body
        presenter.saveRequestContent(editModel)
        val requester = RecommendDescRequester()
        val model = editModel
        val onSuccess = onSuccess
        val onFailure = onFailure
        val requestStartTime = System.currentTimeMillis()
        // The combined length of the body's texts and description is passed to both consumers
        // along with the timing values.
        val textLength = body.texts.length + body.description.length

        val publishService = ServiceLocator30.get().getPublishService()
        val publishLogger = publishService.getPublishLogger()
        publishLogger.log("ai_tip", "ai_tip request photo_text_description/generate start")

        // The timeout is what is left of a 30 s budget after the upload: an upload that took 12000
        // ms leaves 18000 ms for this request.
        val disposable = (requester.api.value as RecommendDescApi)
            .requestDesc(body)
            .timeout(30_000L - timeDiff, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler2.scheduler())
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                RecommendDescSuccessConsumer(
                    onSuccess,
                    model, timeDiff, requestStartTime, textLength, onFailure
                ),
                RecommendDescErrorConsumer(
                    onFailure,
                    model, timeDiff, requestStartTime, textLength
                )
            )

        // Keeping the subscription in the presenter's disposables lets it be disposed together
        // with the presenter's other subscriptions.
        presenter.disposables.add(disposable)
    }
}
