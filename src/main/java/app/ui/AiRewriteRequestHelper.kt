/*
 * Keeps the inputs of one AI rewrite request for an edit model and persists them. The constructor
 * restores the last saved request content from the model. DescParamRequestTask later sets
 * requestBody, imagePaths and text and then calls updateRequest, which writes them back into the
 * model's aiRewriteModel and into AIRewriteDefaults. disposables gathers the subscriptions of the
 * requests started for this helper.
 */
package app.ui

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.RequestContent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody

class AiRewriteRequestHelper(
    scene: Scene,
    model: VideoPublishEditModel?
) {
    var model: VideoPublishEditModel? = model
    val disposables: DisposableBag = DisposableBag()
    val descProvider by lazy {
        DescTextProvider(this)
    }
    var requestBody: RecommendDescRequestBody? = null
    var imagePaths: List<String>? = null
    var text: CharSequence? = null

    init {
        // The ExpandTextViewModel is only fetched, not kept, and only while the scene's view still
        // exists.
        if (scene.mViewDestroyed.not()) {
            SceneViewModelProviders.of(scene).get(ExpandTextViewModel::class.java)
        }

        // The restored body gets an empty uri and show = true, and its description is descWithSpan
        // as plain text. imagePaths and text come back as saved.
        model?.creativeModel?.imagePublishBackSaveModel?.aiRewriteModel?.lastAIRewriteRequestContent?.let { content ->
            requestBody = RecommendDescRequestBody(
                uri = "",
                description = content.descWithSpan.toString(),
                texts = content.texts,
                experimentParams = content.experimentParams,
                title = content.title,
                show = true,
            )
            imagePaths = content.imagePathList
            text = content.descWithSpan
        }
    }

    fun collectImagePaths(): List<String> {
        // Throws if model is null. With no album data the list is empty.
        return model!!.imageAlbumData?.imageList?.map { i -> i.srcImageInfo.path }
            ?: emptyList()
    }

    fun collectTexts(): String {
        val desc = descProvider.getTitle()
        // Caps the text at 400 characters: a 520-character title yields its first 400.
        return desc.substring(0, desc.length.coerceAtMost(400))
    }

    fun updateRequest() {
        val creativeModel = model!!.creativeModel
        val expandTextModel = creativeModel.imagePublishBackSaveModel.aiRewriteModel
        val requestContent = requestBody?.let { body ->
            RequestContent(
                imagePathList = imagePaths,
                descWithSpan = text,
                texts = body.texts,
                title = body.title,
                experimentParams = body.experimentParams,
            )
        }


        // A null requestBody stores null here, so any earlier saved content is dropped.
        expandTextModel.lastAIRewriteRequestContent = requestContent
        requestContent?.let {
            val ls = AIRewriteLogger
            val txTag = "AIRewriteRequestHelper"

            ls.log(txTag, "updateRequest $it")

            // Only a non-null request also becomes the default content, as a new RequestContent
            // with the same fields, stamped with RequestStamp.current().
            AIRewriteDefaults.defaultRequestContent = RequestContent(
                imagePathList = requestContent.imagePathList,
                descWithSpan = requestContent.descWithSpan,
                texts = requestContent.texts,
                title = requestContent.title,
                experimentParams = requestContent.experimentParams,
            )
            AIRewriteDefaults.requestStamp = RequestStamp.current()
        }
    }
}
