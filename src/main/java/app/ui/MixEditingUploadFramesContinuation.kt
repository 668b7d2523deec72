/*
 * Uploads frames for the inputs through the pluggable extraction service and returns its untyped
 * result between trace markers. The upload carries the request tag and a parameter built from the
 * edit model's shoot way, content source type and creation id.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService

suspend fun mixEditingUploadFramesContinuation(
    list:        List<FeatureInput>,
    requestTag:      String,
    editModel:           VideoPublishEditModel,
): Any? {
    TraceLogger.begin("MixEditingFeatureExtractionServiceKt@6aea.uploadFramesForMixEditing\$1\$1\$uploadResult\$1")
    // When pluggableSpi yields null, no upload is made and null is returned.
    val result =
        pluggableSpi(IMixEditingFeatureExtractionService::class.java)
            ?.uploadFrames(
                list,
                requestTag,
                MixEditingFeatureParam(
                    editModel.mShootWay,
                    PublishEditHelper3.getContentSourceType(editModel),
                    editModel.creationId,
                ),
            )
    TraceLogger.end("MixEditingFeatureExtractionServiceKt@6aea.uploadFramesForMixEditing\$1\$1\$uploadResult\$1")
    return result
}
