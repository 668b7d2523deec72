/*
 * Drives the AI tip flows for an edit model. It builds an upload task for the album images and
 * waits for that task to emit the uploaded uri. It then hands the uri to AiTipLabelRequester for
 * labels, or to RecommendDescUploadHandler for a recommended description. Both flows check the
 * network first, cancel their own earlier subscriptions, and report failures as an AiTipResult
 * through onFailed. requestBody and imagePaths hold the last request, so isContentChanged can
 * compare against it and saveRequestContent can store it in the model.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.photomode.RecommendDescRequestContent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelResponse
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class AiTipGenerator {

    companion object {
        @JvmStatic
        fun collectImagePaths(model: VideoPublishEditModel): List<String> {
            // Paths follow the album order. No album data gives an empty list.
            return model.imageAlbumData?.imageList?.map { it.srcImageInfo.path } ?: emptyList()
        }

        @JvmStatic
        fun buildUploadTask(model: VideoPublishEditModel, mode: PublishMode): ContentUnderstandingNode {
            val imagePaths = collectImagePaths(model)

            // PUBLISH always builds a fresh ImageNode. EDIT uses the node that
            // ContentUnderstandingNodeFactory returns, and falls back to a new ImageNode only when
            // that is null.
            val uploadImageTask: ContentUnderstandingNode = when (mode) {
                PublishMode.PUBLISH -> ImageNode(
                    paths = imagePaths,
                    creativeInfo = model.creativeInfo,
                    skipUpload = false,
                )
                PublishMode.EDIT -> ContentUnderstandingNodeFactory.create(model, 0)
                    ?: ImageNode(
                        paths = imagePaths,
                        creativeInfo = model.creativeInfo,
                        skipUpload = false,
                    )
            }
            val requestConfig = PublishFlagHelper.buildConfig(model, false).apply {
                // The shouldSkip lambda answers true in EDIT mode and false in PUBLISH mode.
                shouldSkip = { mode == PublishMode.EDIT }
            }
            uploadImageTask.requestConfig = requestConfig
            return uploadImageTask
        }

        @JvmStatic
        fun combineTitleAndDesc(title: String?, desc: String?): String {
            var str: String? = title
            // An empty title gives desc, or "" when desc is null. Two non-empty parts give "title
            // | desc", and a non-empty title with an empty desc stays the title. For example,
            // "Trip" and "Beach day" give "Trip | Beach day".
            if (str.isNullOrEmpty()) {
                str = desc ?: ""
            } else if (!desc.isNullOrEmpty()) {
                str = buildString {
                    append(title)
                    append(" | ")
                    append(desc)
                }
            }

            // str is non-null here because every branch assigns a String. The result is cut to at
            // most 400 characters.
            val length = str!!.length.coerceAtMost(400)
            return str.substring(0, length)
        }
    }

    /**
     * Separate bags let a new description request cancel only earlier description work, and a new
     * label request cancel only earlier label work.
     */
    val requestDisposables = DisposableBag()

    val labelDisposables = DisposableBag()

    var requestBody: RecommendDescRequestBody? = null

    var imagePaths: List<String>? = null

    /**
     * Checks three parts in order and returns true at the first difference: the combined title and
     * desc against requestBody.description, then the extracted text (cut to 400 characters)
     * against texts, then the image paths. A null requestBody always counts as changed, since the
     * combined String never equals null.
     */
    fun isContentChanged(model: VideoPublishEditModel, title: String?, desc: String?): Boolean {
        val newTitle = combineTitleAndDesc(title, desc)
        if (newTitle != requestBody?.description) return true
        var ed = DescriptionExtractor.extract(model).getText()
        ed = ed.substring(0, ed.length.coerceAtMost(400))
        if (ed != requestBody?.texts) return true
        val newPaths = collectImagePaths(model)
        val oldPaths = imagePaths
        // Paths are compared by count and then as sets, so order and repeats are ignored. [a, b]
        // vs [b, a] is unchanged, [a, a] vs [a, b] is changed, and [a, a, b] vs [a, b, b] is
        // unchanged.
        if (oldPaths == null || newPaths.size != oldPaths.size) return true
        return newPaths.toSet() != oldPaths.toSet()
    }

    fun saveRequestContent(model: VideoPublishEditModel) {
        // A null requestBody stores null, clearing any earlier saved content.
        model.creativeModel.imagePublishBackSaveModel.lastRequestContent =
            requestBody?.let {
                RecommendDescRequestContent(
                    imagePaths,
                    it.description,
                    it.texts,
                )
            }
    }

    fun requestLabel(
        model: VideoPublishEditModel,
        mode: PublishMode,
        onSuccess: (RequestLabelResponse) -> Unit,
        onFailed: (AiTipResult) -> Unit,
    ) {
        val start = System.currentTimeMillis()
        val onError: (AiTipResult) -> Unit = {
            onFailed(it)
        }

        NetworkProbe.refresh()
        // A failing network check counts as no network
        val isNetworkAvailable = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!isNetworkAvailable) {
            onError(AiTipResult.NETWORK_ERROR)
            return
        }

        // Disposes earlier label upload subscriptions, so a previous upload no longer reaches its
        // callbacks.
        labelDisposables.clear()

        val uploadImageTask = buildUploadTask(model, mode)
        val timer = PreloadExtractor.extract(uploadImageTask, true)


        // Without a timer no upload can be awaited, so the call fails at once with
        // NO_RESULT_RETURN.
        if (timer == null) {
            onError(AiTipResult.NO_RESULT_RETURN)
            return
        } else {
            CreativeServiceProvider.get().publishService.publishLogger()
                .log("ai_tip label", "ai_tip upload_task start")
        }

        // Only the first emitted uri is used. If none arrives within 30 seconds, the
        // TimeoutException maps to TIMEOUT, and any other error maps to NO_RESULT_RETURN. Work
        // subscribes on the io scheduler and callbacks run on the main thread.
        val handler = CSubscribe.subscribe(
            timer.take(1)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainSchedulers.mainThread()),
            { throwable ->
                if (throwable is TimeoutException) {
                    CreativeServiceProvider.get().publishService.publishLogger()
                        .log("ai_tip", "ai_tip upload_task error timeout")
                    onError(AiTipResult.TIMEOUT)
                } else {
                    CreativeServiceProvider.get().publishService.publishLogger()
                        .log("ai_tip", "ai_tip upload_task error ${throwable.message}")
                    onError(AiTipResult.NO_RESULT_RETURN)
                }
            },
            {},
            { uri ->
                AiTipLabelRequester.request(this, model, uri, start, onSuccess, onError)
            },
        )
        labelDisposables.add(handler)
    }

    /**
     * 请求 AI 智能推荐简介（在 image_upload 完成后）
     */
    fun requestRecommendDesc(
        model: VideoPublishEditModel,
        title: String?,
        desc: String?,
        mentionData: String?,
        mode: PublishMode,
        onSuccess: (RecommendDescResponse) -> Unit,
        onFailed: (AiTipResult) -> Unit,
    ) {
        CreativeServiceProvider.get().publishService.publishLogger()
            .log("ai_tip", "start request ai_tip recommendDesc")
        val start = System.currentTimeMillis()

        val onError: (AiTipResult) -> Unit = {
            onFailed(it)
        }

        NetworkProbe.refresh()
        // A failing network check counts as no network
        val isNetworkAvailable = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!isNetworkAvailable) {
            onError(AiTipResult.NETWORK_ERROR)
            return
        }

        // Cancels any earlier description upload before a new one starts. Label subscriptions keep
        // running.
        requestDisposables.clear()

        // 收集图片路径
        val paths = collectImagePaths(model)
        val uploadImageTask = buildUploadTask(model, mode)
        val timer = PreloadExtractor.extract(uploadImageTask, true)
        if (timer == null) {
            // 上报指标一
            val descLength = combineTitleAndDesc(title, desc).length
            val text = DescriptionExtractor.extract(model).getText()
            AiRewritePerfReporter.reportGeneration(
                model,
                RecommendDescStatus.FAILURE,
                AiRewriteErrorCode.UPLOAD_TOS_FAIL,
                "uploadImageTask is null",
                0L,
                0L,
                descLength + text.substring(0, text.length.coerceAtMost(400)).length,
            )
            onError(AiTipResult.NO_RESULT_RETURN)
            return
        } else {
            CreativeServiceProvider.get().publishService.publishLogger()
                .log("ai_tip", "ai_tip upload_task start")
        }

        // Same upload wait as in requestLabel. On a uri, RecommendDescUploadHandler takes over
        // with both callbacks, the start time, the collected paths and this generator.
        val handler = CSubscribe.subscribe(
            timer.take(1)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainSchedulers.mainThread()),
            { throwable ->
                if (throwable is TimeoutException) {
                    CreativeServiceProvider.get().publishService.publishLogger()
                        .log("ai_tip", "ai_tip upload_task error timeout")
                    onError(AiTipResult.TIMEOUT)
                } else {
                    CreativeServiceProvider.get().publishService.publishLogger()
                        .log("ai_tip", "ai_tip upload_task error ${throwable.message}")
                    onError(AiTipResult.NO_RESULT_RETURN)
                }

                // onError has already fired at this point. The failure report uses the summed
                // lengths of the last requestBody (0 if none is set) and the time since start.
                val body = requestBody
                val length = if (body != null) {
                    body.texts.length + body.description.length + body.title.length
                } else {
                    0
                }
                AiRewritePerfReporter.reportGeneration(
                    model,
                    RecommendDescStatus.FAILURE,
                    AiRewriteErrorCode.UPLOAD_TOS_FAIL,
                    throwable.message ?: "",
                    System.currentTimeMillis() - start,
                    0L,
                    length,
                )
            },
            {},
            RecommendDescUploadHandler(onError, start, this, title, desc, model, mentionData, paths, onSuccess),
        )

        requestDisposables.add(handler)
    }
}
