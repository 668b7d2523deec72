/*
 * Handles gesture callbacks for the collage edit scene by reading and changing state kept on the
 * host. The host keeps the selected slot index, the album-button overlay in collageContainerView
 * and a floating image preview cached in controllerHolder. showHighlightRect, clearHighlight and
 * setInteractive manage the overlay. showPreview creates or reattaches the preview and loads the
 * slot's image into it; moveDragOverlay moves it under the finger, and hidePreview hides it.
 * swapImages exchanges imageInfo between two collage items, notifies onReplaceImage for both and
 * reports the swap.
 */
package app.ui

import android.graphics.RectF
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.mt.protector.impl.UriProtector

class CollageActionsImpl(private val host: CollageEditScene) : CollageGestureCallback {

    /**
     * Returns early when the same slot is already highlighted, so repeated callbacks for one slot
     * do not rebuild the overlay. A missing sceneContext also returns before the selection
     * changes.
     */
    override fun showHighlightRect(rect: RectF, index: Int) {
        if (host.selectedIndex == index) {
            return
        }
        val context = host.sceneContext ?: return

        // 移除旧的 overlay
        host.removeAlbumButton()

        // selectedIndex is only updated after the old overlay is gone, so the early return above
        // matches the overlay that is actually shown.
        host.selectedIndex = index

        val view = AlbumButtonView(context).apply {
            // Size and margins are cut to whole pixels. For example, rect (10.7, 20.2, 110.9,
            // 220.5) gives width 100, height 200, leftMargin 10 and topMargin 20.
            val params = FrameLayout.LayoutParams(
                rect.width().toInt(),
                rect.height().toInt()
            ).apply {
                gravity = Gravity.TOP or Gravity.LEFT
                leftMargin = rect.left.toInt()
                topMargin = rect.top.toInt()
            }
            ViewChangeHook.beforeChange(this)
            layoutParams = params
            setOnAlbumBtnClicked { host.openAlbum() }
        }

        // Kept on the host so removeAlbumButton and setInteractive can find this overlay later.
        host.collageContainerView = view
        host.overlayContainer?.addView(host.collageContainerView)
    }

    /**
     * x and y are offset by the preview container's left and top, and each offset is 0 when the
     * container is null.
     */
    override fun moveDragOverlay(x: Float, y: Float) {
        val previewX = host.previewContainer?.left ?: 0
        val previewY = host.previewContainer?.top ?: 0

        val absoluteX = x + previewX
        val absoluteY = y + previewY

        // Nothing moves until showPreview has created the preview view.
        val drawee = host.controllerHolder.value.controller ?: return

        // Center the floating preview under the touch point
        val targetX = absoluteX - DimensionUtils.toPx(DpConverter.toDp(220)) / 2.0f
        val targetY = absoluteY - DimensionUtils.toPx(DpConverter.toDp(323)) / 2.0f

        // Translation is measured from the view's layout position, so the view is drawn at the
        // target whatever its left and top are. With left 0, translationX is -190.
        val translationX = targetX - drawee.left
        ViewChangeHook.beforeChange(drawee)
        drawee.translationX = translationX
        val translationY = targetY - drawee.top
        ViewChangeHook.beforeChange(drawee)
        drawee.translationY = translationY
    }

    /**
     * The view stays attached and cached; the next showPreview makes it visible again.
     */
    override fun hidePreview() {
        val imageController = host.controllerHolder.value.controller ?: return
        ViewUtils.setVisibility(imageController, View.GONE)
    }

    override fun swapImages(fromIndex: Int, toIndex: Int) {
        val fromItem = ListUtils.getOrNull(fromIndex, host.getCollageState().items) ?: return

        // A drop back onto its own slot changes no images. It sets the slot's X transform to half
        // of LIZLLL() and its Y transform to minus half of LJ() from LJJII(), then calls LIZJ and
        // LJ on the editor when one exists.
        if (fromIndex == toIndex) {
            val slot = ListUtils.asTrackSlot(fromItem.clip.getTrackSlot()) ?: return
            val bitmapRegion = slot.LJJII() ?: return

            slot.setTransformX(bitmapRegion.LIZLLL() / 2.0f)
            slot.setTransformY(-bitmapRegion.LJ() / 2.0f)

            val timelineAdapter = host.getState().value.editor
            if (timelineAdapter != null) {
                timelineAdapter.LIZJ()
                timelineAdapter.LJ()
            }
            return
        }

        // An out-of-range toIndex returns before anything is written, so both items change or
        // neither does.
        val toItem = ListUtils.getOrNull(toIndex, host.getCollageState().items) ?: return

        // Both values are captured before writing, so the second assignment does not read the one
        // just overwritten. Slot 0 with A and slot 1 with B ends as 0 with B and 1 with A.
        val fromImageInfo = fromItem.imageInfo
        val toImageInfo = toItem.imageInfo

        ListUtils.getOrNull(fromIndex, host.getCollageState().items)?.imageInfo = toImageInfo
        ListUtils.getOrNull(toIndex, host.getCollageState().items)?.imageInfo = fromImageInfo

        // Both handlers run after both items are updated, so each one sees the final swapped
        // state.
        host.getActions().onReplaceImage.invoke(fromItem)
        host.getActions().onReplaceImage.invoke(toItem)

        // Only a real swap reports SwapEvent; the same-index path returns before this line.
        CollageEventReporter.reportEvent(host.getPublishEditModel(), SwapEvent)
    }

    override fun showRotationHandle() {
        CollageEventReporter.reportEvent(host.getPublishEditModel(), AddEvent)
    }

    override fun clearHighlight() {
        host.removeAlbumButton()
    }

    /**
     * Toggles only the album button inside the current overlay, and does nothing when no overlay
     * exists.
     */
    override fun setInteractive(interactive: Boolean) {
        val view = host.collageContainerView ?: return
        ViewVisibility.setVisible(view.albumButton, interactive)
    }

    /**
     * Returns without reporting anything when the item, its source info or its path is missing or
     * blank.
     */
    override fun showPreview(index: Int) {
        val imageInfo = ListUtils.getOrNull(index, host.getCollageState().items)
            ?.imageInfo
            ?.getSrcImageInfo() ?: return

        val imagePath = imageInfo.getPath() ?: return
        if (imagePath.isBlank()) {
            return
        }

        val previewView = host.controllerHolder.value
        val topFrame = host.topFrameLayout

        if (topFrame != null) {
            // The preview is created once and cached in controllerHolder. It starts GONE at half
            // opacity, and the steps below make it visible.
            if (previewView.controller == null) {
                val simpleDraweeView = DraweeImageView(topFrame.getContext()).apply {
                    ViewUtils.setLayoutParams(
                        this,
                        FrameLayout.LayoutParams(
                            DimensionUtils.toPx(DpConverter.toDp(220)),
                            DimensionUtils.toPx(DpConverter.toDp(323)),
                            Gravity.TOP or Gravity.LEFT
                        )
                    )

                    val hierarchyBuilder = HierarchyBuilder(getResources())
                    hierarchyBuilder.actualImageScaleType = ImageScaleTypes.FIT_CENTER
                    hierarchy = hierarchyBuilder.build()

                    ViewUtils.setVisibility(this, View.GONE)
                    ViewUtils.setAlpha(this, 0.5f)
                }
                previewView.controller = simpleDraweeView
            }

            val previewController = previewView.controller
            if (previewController != null) {
                // A view can have only one parent, so a preview attached elsewhere is removed
                // first. One already in topFrame is left where it is.
                val parent = previewController.getParent()
                if (parent == null) {
                    topFrame.addView(previewController)
                } else if (parent != topFrame) {
                    if (parent is ViewGroup) {
                        ViewUtils.removeFromParent(previewController, parent)
                    }
                    topFrame.addView(previewController)
                }

                if (previewController.visibility != View.VISIBLE) {
                    ViewUtils.setVisibility(previewController, View.VISIBLE)
                }
                // Draws the preview above topFrame's other children.
                previewController.bringToFront()
            }
        }

        if (!imagePath.isBlank()) {
            val controller = previewView.controller
            if (controller != null) {
                // A parse failure is logged and only the image load is skipped. The preview is
                // still shown and the event is still reported.
                val uri: Uri? = try {
                    if (UriUtils.isLocalFile(imagePath)) {
                        UriProtector.parse(imagePath)
                    } else {
                        Uri.fromFile(ProtectedFile(imagePath))
                    }
                } catch (e: IllegalArgumentException) {
                    ViewUtils.logError(e)
                    null
                }

                if (uri != null) {
                    val builder = DraweeControllerFactory.newBuilder()
                    builder.setImageUri(uri)
                    // The view's current controller is handed to the builder before the new one
                    // replaces it, and the load listener gets the same uri.
                    builder.oldController = controller.getController()
                    builder.controllerListener = FloatImageLoadListener(uri)
                    controller.setController(builder.build())
                }
            }
        }

        // ReplaceEvent is reported whenever a non-blank path was found, even when topFrame is null
        // and nothing was shown.
        CollageEventReporter.reportEvent(host.getPublishEditModel(), ReplaceEvent)
    }
}
