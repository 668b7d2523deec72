/*
 * Reacts to the start and end of an Animator for one of two screens: type picks the screen and
 * reverse picks the direction. On start with type 0 it fires a hook on the crop view model. On end
 * with type 0, a forward run copies scale, offsets and ratio mode into the sticker model's crop
 * data, while a reverse run writes scale and offset back into the view states; both then pass
 * reverse to the view model's adapter callback. With type 1, the end handler restores the
 * cut-video panel and, on a reverse run, marks the current segment deleted. target is cast per
 * type, so a target of the wrong class throws ClassCastException.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS28S0010000_15
import app.ui.CropRatioMapper
import app.ui.CropScaleFragment
import app.ui.CutVideoFragment
import app.ui.VideoCropViewStates
import app.ui.ViewUtils5

// type selects the listener body: 0 = crop/scale animation, 1 = cut video panel animation
open class ALAdapterS6S0110000_15(var target: Any, var reverse: Boolean, val type: Int) : AnimatorListenerAdapter() {
    /**
     * Both branches call super first; only type 0 then runs the crop view model hook.
     */
    final override fun onAnimationStart(animation: Animator) {
        if (type != 0) {
            super.onAnimationStart(animation)
        } else {
            super.onAnimationStart(animation)
            with(target as CropScaleFragment) { cropViewModel().createInstallHeaderInterceptor.invoke() }
        }
    }

    final override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                if (!reverse) {
                    val fragment = target as CropScaleFragment
                    // Crop data is synced only when useCachedScale is set, and videoStickerModel
                    // must then be non-null or the !! throws.
                    if (fragment.useCachedScale) {
                        fragment.videoStickerModel!!.let {
                            // An unset scaleAfterCrop falls back to initializeScale, so null with
                            // initializeScale 1.0 and battleSetting 1.5 stores 1.5.
                            val currentScale = it.videoCropData.scaleAfterCrop ?: it.editVideoInfo.initializeScale
                            val newScale = fragment.cropViewModel().battleSetting.invoke().toFloat()
                            if (currentScale != newScale) {
                                (fragment.videoStickerModel)!!.videoCropData.scaleAfterCrop = newScale
                            }
                            val pair = fragment.cropViewModel().contentLayout.invoke()
                            if (pair.first != fragment.videoStickerModel!!.videoCropData.transformX) {
                                (fragment.videoStickerModel)!!.videoCropData.transformX = pair.first
                            }
                            // transformY includes the initial offset: pair.second 20 plus
                            // initializeTransY 100 stores 120, while transformX takes pair.first
                            // unchanged.
                            val transY = pair.second + fragment.videoStickerModel!!.editVideoInfo.initializeTransY
                            if (transY != fragment.videoStickerModel!!.videoCropData.transformY) {
                                (fragment.videoStickerModel)!!.videoCropData.transformY = transY
                            }
                            // A changed ratio mode is both stored and sent to anchorUserId with
                            // true and its mapped ratio; an unchanged mode sends nothing.
                            if ((fragment.viewStatesRef().createdSource as VideoCropViewStates).currentRatioMode != fragment.videoStickerModel!!.videoCropData.cropRatioMode) {
                                (fragment.videoStickerModel)!!.videoCropData.cropRatioMode = (fragment.viewStatesRef().createdSource as VideoCropViewStates).currentRatioMode
                                fragment.cropViewModel().anchorUserId.invoke(true, CropRatioMapper.mapRatio((fragment.viewStatesRef().createdSource as VideoCropViewStates).currentRatioMode))
                            }
                        }
                    }
                } else {
                    val fragment = target as CropScaleFragment
                    fragment.cropViewModel().battleSetting.invoke()
                    val pair = fragment.cropViewModel().contentLayout.invoke()
                    // The view states become a copy holding the current scale and the raw vertical
                    // offset, without initializeTransY, unlike the forward path.
                    fragment.viewStatesRef().createdSource = (fragment.viewStatesRef().createdSource as VideoCropViewStates).copy(fragment.cropViewModel().battleSetting.invoke().toFloat(), pair.second)
                }
                (target as CropScaleFragment).cropViewModel().adapter.invoke(reverse)
            }

            1 -> {
                super.onAnimationEnd(animation)
                val mActivity = (target as CutVideoFragment).mActivity
                // Only a present, finishing activity skips the work; a null mActivity still lets
                // it run.
                if (!(mActivity != null && mActivity.isFinishing)) {
                    with(target as CutVideoFragment) {
                        speedModel!!.also { t ->
                            with(t) {
                                // speedModel must be non-null here, and its state is set before
                                // the views change.
                                setState(AwS28S0010000_15(true, 66))
                                Unit
                            }
                            Unit
                        }
                    }
                    // ViewUtils5 gets 8 for hintText and 0 for timelineView, the values Android
                    // uses for GONE and VISIBLE.
                    ViewUtils5.setVisibility((target as CutVideoFragment).hintText, 8)
                    ViewUtils5.setVisibilityReversed(0, (target as CutVideoFragment).timelineView)
                    if (reverse) {
                        val model = (target as CutVideoFragment).videoEditModel!!
                        // The segment at currentIndex only supplies a key; matching by key(true)
                        // finds the entry in contextLiveData's list even if it is a different
                        // object.
                        val segmentAtIndex = (ListProtector.get(model.getSegmentList(), (target as CutVideoFragment).listModel!!.currentIndex))
                        val segmentKey = segmentAtIndex.key(true)
                        model.contextLiveData.value?.also {
                            // mark the segment with the same key as deleted, removing it from the list first
                            for (segment in it.videoSegmentList) {
                                // A null contextLiveData value skips the search, and break stops
                                // at the first match, so only one segment is handled.
                                if (segment.key(true) == segmentKey) {
                                    // With no timelineHolder, the adapter removal is skipped but
                                    // the segment is still flagged deleted.
                                    model.timelineHolder?.also { holder ->
                                        System.currentTimeMillis()
                                        holder.fragment.segmentListAdapter?.removeItem(segment)
                                    }
                                    segment.isDeleted = true
                                    break
                                }
                            }
                        }
                    }
                    (target as CutVideoFragment).segmentListAdapter.stickyEnabled = true
                    (target as CutVideoFragment).bottomBarModel!!.setSelectedTime((target as CutVideoFragment).sceneHelper!!.timelineState().selectedTime)
                    (target as CutVideoFragment).isAnimating = false
                }
            }

            else -> super.onAnimationEnd(animation)
        }
    }
}
