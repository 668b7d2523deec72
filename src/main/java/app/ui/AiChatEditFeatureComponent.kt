/*
 * Opens the AI chat edit flow for the album image currently shown in the edit preview whenever
 * onPoiChanged fires. The apply API, the publish edit model and the preview API are resolved
 * lazily from the DI container on first read. buildAiChatGenNode turns the current image into an
 * AIChatGenNode, and that node is passed with the model's chat generation model, shoot way and
 * entry source to the pluggable AI chat feature service.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNodeSrcInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.preview.ImageEditPreviewApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.entry.creation.api.AiChatEditApplyApi
import java.util.UUID

class AiChatEditFeatureComponent(private val diContainer: DiContainer) :
    BaseComponent2(),
    SelfComponent,
    PoiTimelineListener {

    fun getSelf(): PoiTimelineListener = this

    private val applyComponent: AiChatEditApplyApi by DiProvider.reference(
        diContainer,
        AiChatEditApplyApi::class.java,
        null
    )

    private val model: VideoPublishEditModel by DiProvider.reference(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )

    private val editPreviewApi: ImageEditPreviewApi by DiProvider.reference(
        diContainer,
        ImageEditPreviewApi::class.java,
        null
    )

    override fun getApiComponent(): ComponentMarker = getSelf()

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * Returns null when the model has no image album or ListUtils.getOrNull yields nothing for the
     * preview position. The existing post node is reused only when the image's node id equals its
     * uuid. Note that an image with no node id and no parent node gives null == null, so null is
     * returned and no edit starts.
     */
    private fun buildAiChatGenNode(): AIChatGenNode? {
        val imageList = model.imageAlbumData?.imageList ?: return null
        val parentNode = model.creativeModel.aiChatGenModel?.postAIChatGenNode
        val singleImage = ListUtils.getOrNull(editPreviewApi.getCurrentPosition(), imageList) ?: return null
        val id = singleImage.imageVideoSharedModel?.aiChatGenNodeId
        // the current image does not belong to the parent node, so start a new node from it
        if (id != parentNode?.uuid) {
            val genNodeSrcInfo = AIChatGenNodeSrcInfo(
                singleImage.srcImageInfo.path,
                singleImage.srcImageInfo.width,
                singleImage.srcImageInfo.height
            )
            // A new node gets a random UUID, and its source info is also the only entry of its
            // source list.
            return AIChatGenNode(
                UUID.randomUUID().toString(),
                genNodeSrcInfo,
                null,
                listOf(genNodeSrcInfo),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null
            )
        }
        return parentNode
    }

    override fun onPoiChanged() {
        AiChatLogger.log("AiChatEditFeatureComponent", "onToolbarItemClicked")
        // Reading the delegated property runs its DI lookup, and the value is discarded.
        applyComponent
        val node = buildAiChatGenNode() ?: return
        // Nothing happens if the service lookup yields null, and a null shoot way or entry source
        // is sent as an empty string.
        pluggableSpi(IAiChatFeatureService::class.java)?.getFeatureHandle()?.startAiChatEdit(
            getActivityReference(),
            model.creativeModel.aiChatGenModel,
            node,
            model.mShootWay.orEmpty(),
            model.enterFrom.orEmpty()
        )
    }


    override fun onCreate() {
        super.onCreate()
        AiChatLogger.log("AiChatEditFeatureComponent", "onCreate ${model.creativeModel.aiChatGenModel}")
    }
}
