/*
 * Controls the photo template panel shown over the image editor, and all its user actions travel
 * as EditEvent values on the shared eventLiveData. The init block looks up the views and picks
 * either the header or the status bar spacer as the bar holding confirm and cancel, depending on
 * split layout. It also watches CheckState events so a selected template that drops out of the
 * list is refreshed. showPanel clears both lists, shows or hides the sheet and builds a 200 ms
 * animator. That animator's frames go to VisibilityAnimationListener with a scale and shift
 * computed for the current layout. updateView and updateMask switch between content, error view
 * and mask overlay.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.min

class PhotoTemplatePanelView(
    val container: ViewGroup,
    val editView: PhotoTemplateEditView,
    val eventLiveData: MutableLiveData<EditEvent>,
    val model: VideoPublishEditModel
) {

    var animator: ValueAnimator? = null
    val contentView: ViewGroup
    val bottomBar: TemplateListView
    val categoryList: CategoryTabsView
    val closeIcon: TuxIconView
    val lazyStatusView: Lazy<View?>
    val statusBarSpacer: View
    val panelHeader: View
    val activePanel: View
    val confirmButton: View
    val cancelButton: View
    val retryView: View
    val maskView: ImageView
    val panelRect = Rect()
    val panelSheet: ExpressionPanelController

    init {
        contentView = container.findViewById(R.id.k0g)
        bottomBar = container.findViewById(R.id.k0n)
        if (model.isSplitLayout) {
            (bottomBar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 8.dp.dimen
            // Reassigning the same params makes the view pick up the changed margin.
            bottomBar.layoutParams = bottomBar.layoutParams
        }
        categoryList = container.findViewById(R.id.k0u)
        closeIcon = container.findViewById(R.id.k0v)
        lazyStatusView = lazy { container.findViewById<View>(R.id.tbs) }

        statusBarSpacer = container.findViewById<View>(R.id.tbt).apply {
            setPadding(0, ScreenUtils.getStatusBarHeight(container.context), 0, 0)
        }
        panelHeader = container.findViewById<View>(R.id.tbr).apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 16.dp.dimen
            layoutParams = layoutParams
        }
        // activePanel decides where the confirm and cancel buttons are found, so both come from
        // the visible bar only.
        if (model.isSplitLayout) {
            panelHeader.isVisible = true
            statusBarSpacer.isVisible = false
            activePanel = panelHeader
        } else {
            panelHeader.isVisible = false
            statusBarSpacer.isVisible = true
            activePanel = statusBarSpacer
        }

        confirmButton = activePanel.findViewById(R.id.k0h)
        cancelButton = activePanel.findViewById(R.id.k0t)
        retryView = container.findViewById(R.id.k0s)
        maskView = container.findViewById(R.id.k0l)

        bottomBar.setEvent(eventLiveData)
        categoryList.setEvent(eventLiveData)

        panelSheet = ExpressionPanelController(contentView, null, contentView) {}

        confirmButton.setOnClickListener {
            val current = bottomBar.adapter.selected
            // Confirm reports whether any template is selected at the moment of the tap.
            eventLiveData.postValue(EditEvent.SingleImageOperationInvokeEvent.Confirm(current != null))
        }
        cancelButton.setOnClickListener {
            eventLiveData.postValue(EditEvent.SingleImageOperationInvokeEvent.Cancel)
        }
        closeIcon.setOnClickListener { eventLiveData.postValue(EditEvent.SingleImageOperationInvokeEvent.Cancel) }
        // Returning true consumes every touch, so touches on the panel and bar never reach views
        // underneath.
        container.setOnTouchListener { _, _ -> true }
        activePanel.setOnTouchListener { _, _ -> true }
        retryView.setOnClickListener {
            eventLiveData.postValue(EditEvent.SingleImageOperationInvokeEvent.Refresh)
        }
        val checkStateObserver = Observer<EditEvent> {
            when (it) {
                is EditEvent.SingleImageOperationEvent.CheckState -> {
                    val item = bottomBar.adapter.selected
                    // A refresh is requested only when something is selected and no template in
                    // the new list shares its templateId.
                    if (item != null && !it.itemList.any { e -> e.templateId == item.templateId }) {
                        LogUtil.d("PhotoTemplatePanelView", "Listen CheckState, refresh current")
                        eventLiveData.postValue(
                            EditEvent.SingleImageOperationInvokeEvent.RefreshCurrent(
                                item
                            )
                        )
                    }
                }
            }
        }
        eventLiveData.observeForever(checkStateObserver)
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Registering again on attach is harmless while still registered, because LiveData
                // ignores an observer already added with observeForever.
                eventLiveData.observeForever(checkStateObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                eventLiveData.removeObserver(checkStateObserver)
            }
        })
    }

    fun showPanel(show: Boolean, data: SingleImageData, stickerListener: (show: Boolean, fromNative: Boolean) -> Unit) {
        LogUtil.d("PhotoTemplatePanelView", "showPanel $show")
        if (show) {
            closeIcon.setTintColorRes(R.attr.e9)
            closeIcon.setEnabled(false)

            // Showing starts from a blank state: no selection, no templates and no categories, so
            // the category tabs show placeholders until new data arrives.
            val templateAdapter = bottomBar.adapter
            templateAdapter.selected = null
            templateAdapter.items = emptyList()
            templateAdapter.notifyDataSetChanged()
            categoryList.adapter.selectedCategory = null
            categoryList.adapter.setData(emptyList())

            panelSheet.show()
            if (!model.isSplitLayout) {
                panelRect.left = 0
                panelRect.right = 0
                panelRect.top = if (editView.animating) editView.marginParams.topMargin else 0
                // The full-screen panel area is the height left under the canvas, e.g. 2400 screen
                // − 1800 canvas − 0 top − 100 navigation bar = 500.
                panelRect.bottom = ScreenUtils.getFullScreenHeight(container.context) - editView.canvasSize.height - panelRect.top - ScreenUtils.getNavigationBarHeight(container.context)
            } else {
                val statusHeight = EditLayoutUtils.topOffset
                val rect = EditLayoutUtils.previewRect(model)
                // In split layout the area is the preview rectangle, truncated to whole pixels.
                panelRect.left = rect.left.toInt()
                panelRect.right = rect.right.toInt()
                panelRect.bottom = rect.bottom.toInt()
                panelRect.top = rect.top.toInt()
            }
        } else {
            panelSheet.hide()
        }

        // Each call clears any error state, so the content list is visible again.
        updateView(false)

        animator?.apply {
            if (isRunning) {
                // Cancelling also runs the old animator's end listener, so the previous listener
                // finishes before a new one takes over.
                cancel()
            }
        }

        val updateSticker: (Float) -> Unit = { progress ->
            editView.updateSticker(progress)
        }
        val listener = VisibilityAnimationListener(show, this, stickerListener)
        animator = if (!model.isSplitLayout) {
            val animating = editView.animating
            // 500 is used only while contentView has not been measured yet (measured height 0).
            var toolsHeight = 500
            var topHeight: Int
            val bottomMargin: Int
            // While editView is animating, its top margin is taken off the top height, the
            // navigation bar is added to the tools height and editView's own bottom margin is
            // used; otherwise PanelUtils supplies the bottom offset.
            if (animating) {
                val measuredHeight = statusBarSpacer.measuredHeight
                val defaultTop = 40.dp.dimen + ScreenUtils.getStatusBarHeight(container.context)
                topHeight = (if (measuredHeight <= 0) defaultTop else measuredHeight) - editView.marginParams.topMargin
                val contentHeight = contentView.measuredHeight
                if (contentHeight > 0) {
                    toolsHeight = contentHeight
                }
                toolsHeight += ScreenUtils.getNavigationBarHeight(container.context)
                bottomMargin = editView.marginParams.bottomMargin
            } else {
                topHeight = statusBarSpacer.measuredHeight
                val defaultTop = 40.dp.dimen + ScreenUtils.getStatusBarHeight(container.context)
                if (topHeight <= 0) {
                    topHeight = defaultTop
                }
                val contentHeight = contentView.measuredHeight
                if (contentHeight > 0) {
                    toolsHeight = contentHeight
                }
                bottomMargin = PanelUtils.getBottomOffset()
            }
            val bottomHeight = toolsHeight - bottomMargin
            val screenSize = editView.screenSize
            val width = screenSize.width
            // The image height is width divided by imageRatio, capped at the screen height, e.g.
            // 1080 / 0.75 = 1440 on a 2400 screen.
            val imageHeight = min(width / data.imageRatio, screenSize.height.toFloat())
            // Scale fits the image between the top and bottom bars but never enlarges it, e.g.
            // (2400 − 200 − 900) / 1440 ≈ 0.90, while (2400 − 200 − 500) / 1440 is clamped to 1.0.
            val scale = min(1.0f, (screenSize.height - topHeight - bottomHeight) / imageHeight)
            // vertical shift as a fraction of the screen height, never downwards
            var move = (topHeight - bottomHeight).toFloat() / screenSize.height / 2
            // E.g. top 200 and bottom 900 give (200 − 900) / 2400 / 2 ≈ −0.146; a positive result
            // would be 0.
            if (move > 0.0f) {
                move = 0.0f
            }
            LogUtil.d(
                "ScalingEditPageAnimationHelper",
                "$show: screen={$screenSize}, content={$width*$imageHeight}, tools={$topHeight,$bottomHeight}, scale=$scale, move=$move"
            )
            ValueAnimator.ofFloat(0f, 1f).setDuration(200L).apply {
                interpolator = EditInterpolators.getInterpolator()
                addUpdateListener {
                    // Each frame passes the fraction, direction, shift and scale, plus the sticker
                    // updater, to the listener.
                    listener.onScaleUpdate(it.animatedFraction, show, move, scale, updateSticker)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        listener.onAnimationStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        listener.onAnimationEnd()
                    }
                })
            }
        } else {
            val model = model

            // The split-layout panel is taken as 234 dp tall, with 8 dp of spacing above and below
            // the preview.
            val panelHeight = DimenUtils.dpToPx(234.0f, AppContextHolder.context).toInt()
            val previewRect = EditLayoutUtils.previewRect(model)
            val topOffset = EditLayoutUtils.topOffset
            val imageHeight = previewRect.height()
            val spacing = 8
            val top = topOffset + spacing.dp.dimen
            val bottom = panelHeight + spacing.dp.dimen
            val availableHeight = (EditLayoutUtils.availableHeight - bottom - top).toFloat()
            // target preview area between the top bar and the panel, centred when the image is smaller
            val targetRect = if (availableHeight > imageHeight) {
                // E.g. 1500 px available and a 1200 px image give 150 px padding on each side, so
                // the target is exactly 1200 px tall.
                val offset = (availableHeight - imageHeight) / 2
                RectF(0f, top + offset, EditLayoutUtils.screenWidth.toFloat(), top + availableHeight - offset)
            } else {
                RectF(0f, top.toFloat(), EditLayoutUtils.screenWidth.toFloat(), availableHeight + top)
            }
            // With the image taller than the space, e.g. 1500 / 1800 ≈ 0.83; when it fits, the
            // ratio is 1.
            val canvasScale = targetRect.height() / previewRect.height()
            // The offset is positive when the target's bottom sits above the preview's current
            // bottom.
            val canvasOffset = previewRect.bottom - targetRect.bottom
            ValueAnimator.ofFloat(0f, 1f).setDuration(200L).apply {
                interpolator = EditInterpolators.getInterpolator()
                addUpdateListener {
                    listener.onTranslateUpdate(it.animatedFraction, show, canvasOffset, canvasScale, updateSticker)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        listener.onAnimationStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        listener.onAnimationEnd()
                    }
                })
            }
        }
        animator?.start()
    }

    fun updateMask(bitmap: Bitmap?, show: Boolean) {
        LogUtil.d("PhotoTemplatePanelView", "updateMask, show=$show")
        if (!show) {
            // Invisible rather than gone, so the mask keeps its layout space.
            maskView.isInvisible = true
            return
        }
        maskView.isVisible = true
        // A null or recycled bitmap leaves whatever image the mask already shows.
        bitmap ?: return
        if (bitmap.isRecycled) {
            return
        }
        MainThreadRunner.run {
            // The bitmap is set through MainThreadRunner.run rather than directly on the calling
            // thread.
            maskView.setImageBitmap(bitmap)
        }
    }

    fun updateView(error: Boolean) {
        LogUtil.d("PhotoTemplatePanelView", "updateView, error=$error")
        if (error) {
            contentView.isVisible = false
            // Reading lazyStatusView.value looks the view up on first use; the safe calls cover a
            // missing view.
            lazyStatusView.value?.isVisible = true
            lazyStatusView.value?.setOnClickListener {
                eventLiveData.postValue(EditEvent.SingleImageOperationInvokeEvent.Refresh)
            }
        } else {
            contentView.isVisible = true
            lazyStatusView.value?.isGone = true
            // The empty listener replaces the Refresh action, so tapping the hidden status view
            // does nothing.
            lazyStatusView.value?.setOnClickListener {
            }
        }
    }
}
