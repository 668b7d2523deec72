/*
 * Holds a photo card. At construction it wires a drag-transition image view to drag, tap and
 * controller listeners. On bind it loads the photo and shows or hides a caption. bindItem keeps
 * the bound entity in photoInfo, which updateTextVisibility later reads to decide whether the
 * caption may be toggled. Two lazily created atomic flags start as true and false, and getFlag
 * reads the first.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean

class MediaCardViewHolder(dragLayout: DragTransitionLayout, singleTapEnabled: Boolean) :
    BaseVideoHolder(dragLayout) {
        fun getFlag() = flagState.value

        var visibilityListener: VisibilityListener12? = null
        val imageView: DragTransitionImageView = itemView.findViewById(R.id.ptp)
        val textView: TuxTextView = itemView.findViewById(R.id.ps4)
        val flagState = lazy { AtomicBoolean(true) }
        val stateHolder = lazy { AtomicBoolean(false) }

        var photoInfo: PhotoInfoEntity? = null

        init {
            (imageView as DragTransitionImageView).apply {
                setHorizontalNestedScrollEnabled(true)
                addDragCallbacks(DragProgressListener(this@MediaCardViewHolder))
                addDragListener(DragStateSyncListener(this@MediaCardViewHolder))
                // The layout hands its drag transition to this image view.
                dragLayout.setDelegateDragTransitionView(this)
                setTapListener(DoubleTapZoomListener(enabled = singleTapEnabled, holder = this@MediaCardViewHolder))
                setControllerListener(AdViewHolder(this@MediaCardViewHolder, 1))
            }
        }

        override fun bindItem(item: PhotoItemBase) {
            // The cast throws ClassCastException for any other PhotoItemBase subtype.
            val config = item as PhotoInfoEntity
            photoInfo = config
            val filePath = config.filePath
            val resolvedUri = if (LocalFile(filePath).exists()) {
               "file://${config.filePath}"
            } else {
                filePath
            }
            val req = ImageControllers.requestBuilder().apply { setUri(resolvedUri) }
            val built = req.build()

            // The callback receives coverUrl as both arguments, before the new controller is set.
            config.videoCallback?.onVideoEvent(imageView, config.coverUrl, config.coverUrl)

            imageView.setController(built)

            if (TextChecks.hasText(config.subtitle)) {
                textView.text = config.subtitle
                ViewVisibilityUtils3.showView(textView)
            } else {
                // With no caption text, the view is hidden through applyVisibility with 4, so an
                // earlier item's caption is not left showing.
                ViewVisibility4.applyVisibility(4, textView)
            }
        }

        fun updateTextVisibility(visible: Boolean) {
            val info = photoInfo
            // Without caption text this is a no-op in both directions, so an empty caption is
            // never shown.
            if (!TextChecks.hasText(info?.subtitle)) return
            if (visible) {
                // Visibility is changed only when it differs from the requested state.
                if (textView.visibility != View.VISIBLE) {
                    ViewVisibilityUtils3.showView(textView)
                }
                return
            }
            if (textView.visibility == View.VISIBLE) {
                ViewVisibility4.applyVisibility(4, textView)
            }
        }
    }
