/*
 * Defines the steps a live photo editor implements: prepare, an optional afterPrepare,
 * resolveIndex, bind and commit. The companion holds two static helpers that move slot transforms
 * and extras between switchModel.operation and the main track of a model built from switchModel.
 * loadCropParams reads the first slot into the operation. applyLivePhotoParams writes the
 * operation to every main-track segment and tags each segment with a live photo type.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode

abstract class LivePhotoEditorBase {

    abstract fun getName(): String

    abstract fun prepare(switchModel: MediaSwitchModel)

    /**
     * The default does nothing, so subclasses override it only when they need a step after
     * prepare.
     */
    open fun afterPrepare(switchModel: MediaSwitchModel) {}

    abstract fun resolveIndex(switchModel: MediaSwitchModel): Int?

    abstract fun bind(switchModel: MediaSwitchModel, callback: EditCallback)

    abstract fun commit(switchModel: MediaSwitchModel)

    companion object {

        @JvmStatic
        fun applyLivePhotoParams(switchModel: MediaSwitchModel, hasMediaImage: Boolean) {
            // A new model is built from switchModel on each call. When the model has no main
            // track, nothing is written.
            val nleModel = buildNleModel(switchModel)
            nleModel.mainTrack?.LJIILLIIL()?.forEach { segment ->
                segment.setScale(switchModel.operation.currentSlotScale)
                segment.setRotation(switchModel.operation.currentSlotRotation)
                segment.setMirror_X(switchModel.operation.currentSlotMirrorX)
                segment.setTransformX(switchModel.operation.currentSlotTransformX)
                segment.setTransformY(switchModel.operation.currentSlotTransformY)
                // Every stored extra is copied onto each segment. The live photo type below is set
                // afterwards, so its value wins.
                switchModel.operation.extraMaps.forEach { (key, value) ->
                    segment.setExtra(key, value)
                }
                // Gives "live_video" for the LIVE_PHOTO or LOOP preview modes and "image" for any
                // other mode, including a null srcLiveInfo. "unknown" is used only when there is
                // no media image.
                if (hasMediaImage) {
                    segment.setExtra(
                        "clip_live_photo_type",
                        if (listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP)
                                .contains(switchModel.singleImageData.srcLiveInfo?.livePhotoPreviewMode)
                        ) "live_video" else "image"
                    )
                } else {
                    segment.setExtra("clip_live_photo_type", "unknown")
                }
            }
        }

        @JvmStatic
        fun loadCropParams(switchModel: MediaSwitchModel) {
            val nleModel = buildNleModel(switchModel)
            switchModel.operation.apply {
                // With no main track or first slot, the defaults are scale 1, rotation 0, no
                // mirror and zero translation.
                currentSlotScale = nleModel.mainTrack?.LJIILJJIL(0)?.scale ?: 1.0f
                currentSlotRotation = nleModel.mainTrack?.LJIILJJIL(0)?.rotation ?: 0.0f
                currentSlotMirrorX = nleModel.mainTrack?.LJIILJJIL(0)?.mirror_X ?: false
                currentSlotTransformX = nleModel.mainTrack?.LJIILJJIL(0)?.transformX ?: 0.0f
                currentSlotTransformY = nleModel.mainTrack?.LJIILJJIL(0)?.transformY ?: 0.0f
                // Copy the first slot's extras, except the curve speed resource and the live photo type
                nleModel.mainTrack?.LJIILJJIL(0)?.getExtraKeys()?.forEach { key ->
                    if (key != "ep_curve_speed_resource_id" && key != "clip_live_photo_type") {
                        // A null extra value is stored as "". extraMaps is not cleared first, so
                        // keys from earlier calls that the slot lacks remain.
                        extraMaps[key] = nleModel.mainTrack?.LJIILJJIL(0)?.getExtra(key) ?: ""
                    }
                }
            }
        }
    }
}
