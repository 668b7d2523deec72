/*
 * Decides whether the publish edit model should get a product anchor. If it should, it either
 * requests anchor info for the recommended product id or, on the main thread, subscribes to a
 * pending upload-frame result with handlers that receive the caller's callback. Text and photo
 * creations, an anchor service that isn't ready, or anchors already on the model end the call
 * early.
 */
package app.ui

import Y.ActionConsumer2
import Y.CallbackDispatcher8
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS576S0100000_14

object AnchorRecommender {

    /**
     * Requests anchor info for the recommended product, or subscribes to the pending
     * upload result when there is no recommendation id and no anchors yet.
     */
    @JvmStatic
    fun loadAnchorRecommendation(model: VideoPublishEditModel, callback: Function1<String, Unit>) {
        // Runs before every early return, so each call clears the anchor state even when nothing
        // is requested.
        ServiceManager.get().getService(IECommerceAnchorService::class.java).clearAnchorState()

        if (PublishEditHelper3.isTextCreation(model) ||
            PublishEditHelper3.isPhotoCreationMode(model)
        ) {
            return
        }

        if (!ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorReady()) {
            return
        }

        val existingAnchors = model.creativeFlowData.anchors
        if (existingAnchors != null && existingAnchors.isNotEmpty()) {
            return
        }

        val productRecommendEntity = model.creativeModel.productRecommendModel
        // A non-empty recommendation id takes priority, and the upload result is then never
        // observed.
        if (StringParser.isNotEmpty(productRecommendEntity.recommendId)) {
            ServiceManager.get().getService(IECommerceAnchorService::class.java)
                .requestAnchorInfo(
                    null,
                    productRecommendEntity.recommendId,
                    AwS576S0100000_14(null as Function1<*, *>?, 484)
                )
            return
        }

        // Both handlers get this same box, which is filled only after subscribe returns.
        val disposableRef = ValueBox<Disposable?>()

        MusicServiceHolder.getMusicService().prefetch()
        val uploadResult = UploadFrameTaskManager.getUploadResult()
        // With no pending upload result, the box stays null and no handler is attached.
        disposableRef.element = if (uploadResult != null) {
            uploadResult.observeOn(MainScheduler.mainThread()).subscribe(
                ActionConsumer2(disposableRef, callback, 18),
                CallbackDispatcher8(disposableRef, 52)
            )
        } else {
            null
        }
    }
}
