/*
 * Handles the cover picker's swap, long-press, drag and drop gestures on a photo post, keeping the
 * edit model's image list, the cover index and the preview grid in step with the user's moves. A
 * dragged view leaves the controller's root overlay when the drag starts and is added back on
 * drop. canDrop decides whether a move may happen while a subscriber-only post relies on preview
 * images. onDragItemMove then reorders a copy of the image list, stores it, re-points the cover
 * index and relaunches publishing with both positions.
 */
package app.ui

import Y.ARunnableS100S0100000_15
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS11S0002000_15

class ImageSwapCallbacks(val view: CoverSelectView, val controller: PhotoPublishPageController) : ImageSwapListener {
    override fun onSwapImage() {
        VibratorHelper(view.context).playPattern(0)
        ServiceLocator30.get().publishService.refreshPublish()
        PublishEventTracker.track("swap image")
    }

    override fun onLongPress() {
        VibratorHelper(view.context).playPattern(0)
        controller.launchPublish("long_press_picture")
    }

    override fun onDragItem(view: DraweeImageView?) {
        view?.let {
            controller.rootOverlay.remove(view)
            // The view leaves the overlay at once, while the controller's follow-up runnable runs
            // 100 ms later on its handler.
            HandlerHook.viewPostDelay(controller.handler, ARunnableS100S0100000_15(controller, 37), 100)
        }
    }

    override fun onDragCancel(index: Int) {
        CoverTextUtils.resetCoverText(controller.publishEditModel)
        controller.saveSynthesizedImages()
        // The lookup yields null when album data or the list is missing or the index is out of
        // range, and then the grid is left as it was.
        val image = controller.publishEditModel.imageAlbumData?.imageList?.let { it1 -> ListUtils17.getOrNull(index, it1) }
        // A missing preview grid gives a ratio of 1.
        val ratio = controller.photoPreviewGrid?.thumbnailImageSizeMultiple ?: 1f
        if (image != null) {
            val displayImage = controller.imagePath(image)
            controller.photoPreviewGrid?.replaceThumbnail(
                index,
                ImageItem2(
                    path = displayImage,
                    width = image.editImageInfo.bitmapWidth,
                    height = image.editImageInfo.bitmapHeight,
                    vid = null,
                    rotation = 0,
                    ratio,
                    PhotoPublishPageController.isLivePhotoMode(image),
                    PhotoPublishPageController.isPhotoTypeImage(image),
                    PhotoPublishPageController.isPreviewImage(image),
                )
            )
        }
    }

    override fun onDropItem(view: DraweeImageView?) {
        controller.rootOverlay.add(view)
    }

    override fun canDrop(source: Int, target: Int): Boolean {
        // With the preview flag off, every move is allowed.
        if (!PhotoPreviewFlag.isEnabled()) return true
        // Only subscriber-only posts with the preview preference on, which counts as on when
        // unset, are checked; all other cases reach the final return true.
        if (controller.publishEditModel.creativeModel.privacySettingModel.isSubscribeOnly && PreferenceStore4.store.getBoolean("IS_PHOTO_PREVIEW_ON", true)) {
            val publishEditModel = controller.publishEditModel
            // Dragging the first image away moves the image at index 1 to the front, so that image
            // is the one that must be a preview image.
            val isSource = source == 0
            return when {
                source == target -> true
                isSource -> {
                    // For example, with [A, B, C] and A dragged from 0, the move passes only if B
                    // is among the preview images; a one-image list gives null here.
                    ListUtils17.contains(
                        PhotoModeUtils.getPreviewImages(publishEditModel),
                        publishEditModel.imageAlbumData?.imageList?.let { it1 -> if (1 < it1.size) ListProtector.get(it1, 1) else null }
                    ).also {
                        if (!it) {
                            PostEventBus.postReason(SubscribeOnlyReason)
                        }
                    }
                }

                // Only a move onto the first position is checked.
                target != 0 -> true

                else -> {
                    // A move of any other image onto position 0 passes only if the moved image
                    // itself is a preview image, e.g. C dragged from 2 to 0 needs C among the
                    // previews.
                    ListUtils17.contains(
                        PhotoModeUtils.getPreviewImages(publishEditModel),
                        publishEditModel.imageAlbumData?.imageList?.let { it1 -> if (source >= 0 && source < it1.size) ListProtector.get(it1, source) else null }
                    ).also {
                        if (!it) {
                            PostEventBus.postReason(SubscribeOnlyReason)
                        }
                    }
                }
            }.also { canMove ->
                if (!canMove) {
                    // After a refused move the list scrolls back to its start.
                    view.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
        return true
    }

    override fun onDragItemMove(fromPos: Int, toPos: Int) {
        val images = controller.publishEditModel.imageAlbumData
        // Out-of-range positions leave the list untouched, but the publish relaunch and tracking
        // below still run.
        if (images != null && fromPos in 0 until images.imageList.size && toPos in 0 until images.imageList.size) {
            val imageList = images.imageList
            val current =
                ListUtils17.getOrNull(controller.publishEditModel.coverPublishModel?.imageCurrentIndex ?: 0, imageList)
            val arrayList = ArrayList(images.imageList)
            if (fromPos < arrayList.size && toPos <= arrayList.size) {
                // The item is removed first and then inserted, e.g. moving 0 to 2 in [A, B, C]
                // gives [B, C] and then [B, C, A].
                ListProtector.add(arrayList, toPos, ListProtector.remove(arrayList, fromPos))
                images.imageList = arrayList
                if (!PhotoTextSwapCover.isPhotoTextSwapCoverEnabled() && current != null) {
                    controller.publishEditModel.coverPublishModel?.apply {
                        // The cover follows its image; in the example above a cover on B moves
                        // from index 1 to 0.
                        imageCurrentIndex = arrayList.indexOf(current)
                    }
                }
                if (ToggleFlagGate.isEnabled()) {
                    controller.onDismiss?.invoke()
                }
            } else {
                LogForwarder.logMessage(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Invalid toPos/fromPos from: ").append(fromPos).append(" to: ").append(toPos).append(" list size: ").append(
                    arrayList.size)))
            }
        }
        controller.launchPublish("move_picture", AwS11S0002000_15(toPos, fromPos, 2))
        if (LazyHolder39.value.value as Boolean) {
            ServiceLocator30.get().publishService.refreshPublish()
            PublishEventTracker.track("image_swap_done")
        }
        EditEventTracker.track(controller.publishEditModel, "video_post_page")
    }
}
