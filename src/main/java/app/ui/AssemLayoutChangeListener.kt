/*
 * Routes Android layout-change callbacks for several unrelated screens through one listener class,
 * choosing the behaviour by the integer kind and casting the untyped target to the type that kind
 * expects. Each kind and target pair must match, because every branch casts without checking and a
 * wrong target throws ClassCastException. Some branches react to every layout pass and others only
 * when size or position changed. Kinds 4 through 9 and 12 detach the listener on their first call,
 * so they run once.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem
import com.ss.android.ugc.tiktok.lite.R
import lambda.IndexedRunnable

/**
 * target is the object each branch works on, and kind selects the branch; kind values outside 0 to
 * 12 match no branch and do nothing.
 */
class AssemLayoutChangeListener(
    val target: Any?,
    val kind: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                // Only a real bounds change recomputes the mask and the offset, but the delayed
                // post after this block still runs on every layout pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    val assem = target as CommentPowerListAssem
                    val photoFlowState = assem.getPhotoFlowState()
                    if (photoFlowState != null) {
                        var child: View = assem.getRecyclerView()
                        val cellSource = assem.cellSource.value
                        val panelView = cellSource as ViewGroup?
                        if (panelView != null && photoFlowState.active) {
                            if (CommentExposureTracker.enabled && panelView.height > 0) {
                                // An existing child with this id is reused, so repeated layout
                                // passes don't stack extra mask views; a new view is added only
                                // when none is found.
                                var conflictView = ViewGroupIterable2(panelView, 27).firstOrNull { it.id == R.id.e0l }
                                if (conflictView == null) {
                                    conflictView = View(panelView.context).apply {
                                        id = R.id.e0l
                                        panelView.addView(this)
                                    }
                                }
                                val panelHeight = panelView.height.toFloat()
                                conflictView.setBackgroundColor(872349696)
                                // The mask is full width (-1 is MATCH_PARENT) and 48% of the panel
                                // height, starting 19% down. For a 1000 px panel it is 480 px tall
                                // with a 190 px top margin.
                                ViewUtils5.setLayoutParams(
                                    conflictView,
                                    FrameLayout.LayoutParams(-1, (panelHeight * 0.48000002f).toInt()).apply {
                                        topMargin = (panelHeight * 0.19f).toInt()
                                    },
                                )
                                conflictView.tag = "red_mask"
                            }
                            // Add up the tops from the list view up to the panel.
                            var offsetY = 0
                            // Example: the list sits at top 20 inside a container at top 100 that
                            // sits in the panel. The loop adds 20 and stops at the container, and
                            // the step after the loop adds 100, giving 120. If the panel is not an
                            // ancestor, the loop ends when a parent is not a View, and the final
                            // step adds 0.
                            var parent = child.parent
                            while (true) {
                                val view2 = parent as? View ?: break
                                if (child.parent == panelView) break
                                offsetY += child.top
                                child = view2
                                parent = child.parent
                            }
                            offsetY += if (child.parent == panelView) child.top else 0
                            photoFlowState.offsetY = offsetY
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("updateCommentListTopInCommentPanel commentListTopInCommentPanel = ")
                                    .append(photoFlowState.offsetY)
                            )
                        }
                    }
                }
                // This runs on every layout pass of this kind, changed or not, and posts to the
                // list view 50 ms later.
                HandlerHook.viewPostDelay(
                    (target as CommentPowerListAssem).getRecyclerView(),
                    IndexedRunnable(target, 110),
                    50L,
                )
            }
            1 -> {
                val streakPetWidgetAssem = target as StreakPetWidgetAssem
                val width = streakPetWidgetAssem.getPetView().width
                val height = streakPetWidgetAssem.getPetView().height
                // The pet view's width and height are cached in lastTouchY and dragOffsetX. The
                // position is clamped again only when either value differs, so unchanged layouts
                // skip clampPetX.
                if (streakPetWidgetAssem.lastTouchY != width || streakPetWidgetAssem.dragOffsetX != height) {
                    streakPetWidgetAssem.lastTouchY = width
                    streakPetWidgetAssem.dragOffsetX = height
                    streakPetWidgetAssem.clampPetX(streakPetWidgetAssem.petY, streakPetWidgetAssem.petX)
                }
            }
            2 -> {
                val takoMediaChooseAlbumAssem = target as TakoMediaChooseAlbumAssem
                val newHeight = bottom - top
                val oldHeight = oldBottom - oldTop
                // Example: the album grows from 800 to 900 px tall while shifted, so its
                // translationY becomes -900 and it stays offset by its full new height. A view
                // with translationY 0 is left alone.
                if (newHeight != oldHeight && takoMediaChooseAlbumAssem.getAlbumView().translationY != 0.0f) {
                    ViewUtils5.setTranslationY(takoMediaChooseAlbumAssem.getAlbumView(), -newHeight.toFloat())
                }
            }
            3 -> {
                val multiGuestPaddingHelper = target as MultiGuestPaddingHelper
                // The laid-out content size is recorded on every pass, with no change check.
                multiGuestPaddingHelper.contentWidth = right - left
                multiGuestPaddingHelper.contentHeight = bottom - top
            }
            4 -> {
                // The listener detaches first so the avatar background loads only once; a null
                // maskData passes null to loadAvatarBackground.
                view.removeOnLayoutChangeListener(this)
                val voiceChatBasicMaskHolder = target as VoiceChatBasicMaskHolder
                voiceChatBasicMaskHolder.loadAvatarBackground(
                    voiceChatBasicMaskHolder.maskData?.getAvatarLiveData()?.value
                )
            }
            5, 6, 7, 8, 9, 12 -> {
                // For these kinds the target is a no-argument lambda that runs after detaching, so
                // it fires on the first layout only.
                view.removeOnLayoutChangeListener(this)
                (target as () -> Unit).invoke()
            }
            10 -> {
                // Only size changes count here; a pure move keeps the same width and height and is
                // ignored. Anchor ids of 0 or less are skipped.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val videoOffBizViewElement = target as VideoOffBizViewElement
                    val anchorId = videoOffBizViewElement.anchorId
                    if (anchorId > 0) {
                        videoOffBizViewElement.updateAnchorId(anchorId)
                    }
                }
            }
            11 -> {
                if (right - left != oldRight - oldLeft) {
                    Logger16.log("layout changed")
                    val brandViewHolder = target as BrandViewHolder
                    val parentWidth = brandViewHolder.container.width
                    val sellerInfoView = brandViewHolder.sellerInfoView
                    val view2 = brandViewHolder.container as ViewGroup
                    // This is the space left beside the seller info. A missing seller view counts
                    // as 0 wide, so the whole container width is used.
                    val sellerInfoWidth = parentWidth - (sellerInfoView?.width ?: 0)
                    Logger16.log(
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append("sellerInfoRenderSpace == ")
                                .append(sellerInfoWidth)
                        )
                    )
                    // Example: a 300 px container with 290 px of seller info leaves 10 px. If the
                    // density-adjusted 24dp is larger than that, every child after the first goes
                    // through resetView. Otherwise, including when the space is 0 or negative,
                    // every child has its visibility reset.
                    if (sellerInfoWidth > 0 &&
                        sellerInfoWidth < DimensionUtils2.adjustForDensity(DpConverter2.dpToPx(24)) &&
                        view2.childCount > 1
                    ) {
                        ViewGroupIterable2(view2, 39).iterator().withIndex().forEach { indexedValue ->
                            val childView = indexedValue.value
                            if (indexedValue.index > 0) {
                                resetView(childView)
                            }
                        }
                    } else {
                        ViewGroupIterable2(view2, 40).iterator().forEach { ViewVisibilityUtils.resetVisibility(it) }
                    }
                }
            }
        }
    }
}
