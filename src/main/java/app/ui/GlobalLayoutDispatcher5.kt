/*
 * Reacts to global layout passes with one of ten view adjustments, chosen by the integer selector
 * given at construction, and each case casts the stored target object to the single type it works
 * on, so the caller must pair the selector with a matching target or the cast throws. The mask and
 * co-host cases stay registered and act only when the watched size differs from the size cached on
 * the target. The edit-text, text-to-image and settings-dialog cases remove the listener and then
 * pass it to ListenerUtils.reattachObserver. The region, cover, reveal and popup cases unregister
 * themselves, and selectors outside 0 to 9 do nothing.
 */
package app.ui

import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget
import com.ss.android.ugc.aweme.view.ProfileNaviActivity
import com.ss.android.ugc.nearby.roaming.UserCurrentRegionCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

open class GlobalLayoutDispatcher5(
    @JvmField var searchView: Any?,
    @JvmField val trafficLabelLookup: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass of whichever tree this listener is registered on, so each branch
     * must tolerate repeated calls.
     */
    final override fun onGlobalLayout() {
        when (this.trafficLabelLookup) {
            0 -> updateWindowMaskAnchor(this)
            1 -> updateCoHostLayout(this)
            2 -> alignLinearChildren(this)
            3 -> updateEditTextMaxWidth(this)
            4 -> updateTextImage(this)
            5 -> updateRegionMinWidth(this)
            6 -> updateCoverHeight(this)
            7 -> runSettingDialogWhenVisible(this)
            8 -> revealProfileNavi(this)
            9 -> updatePopupLayout(this)
            else -> {
            }
        }
    }

    /**
     * The cached lastWidth and lastHeight make this idempotent: a 1080x1920 anchor with that size
     * cached does nothing, but a pass at 1080x1800 resets the room info and caches the new size. A
     * null anchor skips the work and leaves the cache as it is.
     */
    private fun updateWindowMaskAnchor(listener: GlobalLayoutDispatcher5) {
        val session = listener.searchView as WindowMaskAssem
        val view = session.anchorContainer
        if (view != null && (view.width != session.lastWidth || view.height != session.lastHeight)) {
            val iLinkMainRoomService = MultiGuestUtils.getRoomInfo(LiveInteractServices.getMultiGuestV3Service())
            iLinkMainRoomService?.reset()
            session.lastWidth = view.width
            session.lastHeight = view.height
        }
    }

    /**
     * Same size-change guard as the mask case, applied to the co-host widget's content view. The
     * log line prints the width in pixels but the height converted by ResourceUtils4.px2dp.
     */
    private fun updateCoHostLayout(listener: GlobalLayoutDispatcher5) {
        val container = (listener.searchView as MultiCoHostWidget).getContentView()
        if (container != null && (container.width != (listener.searchView as MultiCoHostWidget).lastWidth || container.height != (listener.searchView as MultiCoHostWidget).lastHeight)) {
            Logger26.debug("MultiCoHostWidget", StringBuilderPool.build(StringBuilderPool.obtain().append("ViewTree LayoutChange, it.width = ").append(container.width).append(", it.height = ").append(ResourceUtils4.px2dp(container.height))))
            val linkRoomState = LiveInteractServices.getMultiHostService().getLinkSession()?.getLinkRoomState()
            linkRoomState?.reset()
            (listener.searchView as MultiCoHostWidget).lastWidth = container.width
            (listener.searchView as MultiCoHostWidget).lastHeight = container.height
        }
    }

    /**
     * This listener stays registered, so it can run again on every later pass.
     */
    private fun alignLinearChildren(listener: GlobalLayoutDispatcher5) {
        val linearLayout = listener.searchView as LinearLayout
        // Tagged children are stretched only when untagged children exist and the last child does not fit in the row.
        if (!ViewGroupIterable2(linearLayout, 9).any { it.getTag(R.id.tkn) == null }) {
            return
        }
        // Layout direction 1 is right-to-left, where the row is full once the last child's left
        // edge reaches 0. A missing last child in this branch does not return, so the stretch
        // still runs.
        if (linearLayout.getLayoutDirection() == 1) {
            val lastChild: View? = linearLayout.getChildAt(linearLayout.childCount - 1)
            if (lastChild != null && lastChild.getLeft() > 0) {
                return
            }
        } else {
            val lastChild: View? = linearLayout.getChildAt(linearLayout.childCount - 1)
            // In left-to-right the row is full once the last child's right edge reaches the layout
            // width. A missing last child counts as right edge 0 and returns whenever the width is
            // positive.
            if ((lastChild?.getRight() ?: 0) < linearLayout.width) {
                return
            }
        }
        // Tagged views are gathered into a list first, and their layout params are changed only
        // after the walk over the children ends.
        val arrayList = ArrayList<View>()
        for (next in ViewGroupIterable2(linearLayout, 10)) {
            if (next.getTag(R.id.tkn) != null) {
                arrayList.add(next)
            }
        }
        for (view in arrayList) {
            val layoutParams = view.getLayoutParams() as LinearLayout.LayoutParams
            // Giving every tagged child the same weight of 1 makes them split the row's leftover
            // space equally.
            layoutParams.weight = 1.0f
            ViewUtils2.applyLayoutParams(view, layoutParams)
        }
    }

    /**
     * Caps the title width at the anchor width minus the neighbouring views and their margins. For
     * example, a 1000 px anchor with a 100 px left view, a 150 px trailing view, 16 px start and
     * end margins on the right view and a 20 px trailing end margin gives 1000 − 100 − 150 − 16 −
     * 16 − 20 = 698. A missing margin counts as 0.
     */
    private fun updateEditTextMaxWidth(listener: GlobalLayoutDispatcher5) {
        val titleLookup: TextHost = listener.searchView as TextHost
        val anchorView = titleLookup.anchorView
        if (anchorView != null) {
            val firstColumnIndex = anchorView.width - (titleLookup.leftViewLazy.value as View).width - titleLookup.getTrailingView().width - (((titleLookup.rightViewLazy.value as View).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
            val maxWidth = firstColumnIndex - (((titleLookup.rightViewLazy.value as View).layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) - ((titleLookup.getTrailingView().layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                ?: 0)
            ((listener.searchView as TextHost).titleLazy.value as TextView).maxWidth = maxWidth
        }
        // The listener is removed from the anchor's observer before it is passed to
        // reattachObserver, and this step runs even when the anchor was null for the width step.
        val anchorView2 = (listener.searchView as TextHost).anchorView
        val viewTreeObserver = anchorView2?.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        if (viewTreeObserver != null) {
            ListenerUtils.reattachObserver(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    /**
     * Sizes the list and the cover only after the preview has a positive measured width and
     * height. Otherwise the pass is skipped and the listener stays registered for the next pass.
     */
    private fun updateTextImage(listener: GlobalLayoutDispatcher5) {
        val trafficLookupCombo = listener.searchView as Text2ImageScene2
        val widthBuff = trafficLookupCombo.previewView?.measuredWidth ?: 0
        val heightBuff = trafficLookupCombo.previewView?.measuredHeight ?: 0
        if (widthBuff > 0 && heightBuff > 0) {
            val layoutParams: FrameLayout.LayoutParams? = trafficLookupCombo.recyclerView?.layoutParams as? FrameLayout.LayoutParams
            // The cover is shown at a width-to-height ratio of 0.75.
            val f2 = (widthBuff - DimenUtils3.px(DpConverter.dp(48.0f))) / 0.75f
            val hintSpace = ((trafficLookupCombo.hintText?.measuredHeight ?: 0) + ((trafficLookupCombo.hintText?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)) + ((trafficLookupCombo.hintText?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0)
            // The bottom bar's height left over after the cover and the hint. The list height then
            // clamps this value, less the bar's bottom padding, to between 80 and 106 dp.
            val freeHeight = (trafficLookupCombo.bottomBar?.measuredHeight ?: 0) - f2 - hintSpace
            // At a density of 3, a 1080 px preview gives a cover height of (1080 − 144) / 0.75 =
            // 1248. With a 1600 px bar, an 80 px hint and 30 px of padding, the free value is 1600
            // − 1248 − 80 − 30 = 242, which already lies between 240 and 318.
            val trafficLookup = Math.min(Math.max((freeHeight - (trafficLookupCombo.bottomBar?.paddingBottom ?: 0)).toInt(), DimenUtils3.px(DpConverter.dp(80))), DimenUtils3.px(DpConverter.dp(106)))
            layoutParams?.height = trafficLookup
            trafficLookupCombo.recyclerView?.let { ViewUtils2.applyMarginLayout(it, layoutParams) }
            // The cover height is the smaller of the ratio height and the space the list leaves.
            // In the example that is min(1248, 1600 − 80 − 242 − 30) = 1248, and the width becomes
            // 1248 × 0.75 = 936.
            val min = Math.min(f2.toInt(), (trafficLookupCombo.bottomBar?.measuredHeight ?: 0) - hintSpace - trafficLookup - (trafficLookupCombo.bottomBar?.paddingBottom ?: 0))
            val coverImage = trafficLookupCombo.coverImage
            coverImage?.let { AppContextHolder4.setViewSize((min * 0.75f).toInt(), min, it) }
            val currentTarget = trafficLookupCombo.mView
            val viewTreeObserver = currentTarget?.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            if (viewTreeObserver != null) {
                ListenerUtils.reattachObserver(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }

    /**
     * Until the item has a positive measured width, the listener stays attached and retries on
     * later passes. Once it does, the region view's minimum width becomes half of what is left
     * after 8 dp: if 8 dp converts to 24 px, a 1000 px item gives (1000 − 24) / 2 = 488. The
     * listener then removes itself.
     */
    private fun updateRegionMinWidth(listener: GlobalLayoutDispatcher5) {
        if ((listener.searchView as UserCurrentRegionCell).itemView.measuredWidth > 0) {
            (listener.searchView as UserCurrentRegionCell).regionView.setMinimumWidth(((listener.searchView as UserCurrentRegionCell).itemView.measuredWidth - DimenUtils3.px(DpConverter.dp(8))) / 2)
            ViewUtils2.removeGlobalListener((listener.searchView as UserCurrentRegionCell).itemView.viewTreeObserver, listener)
        }
    }

    /**
     * Runs once because it unregisters first. It copies the declared layout width into the height,
     * so a 300 px width yields a 300 px square cover.
     */
    private fun updateCoverHeight(listener: GlobalLayoutDispatcher5) {
        ViewUtils2.removeGlobalListener((listener.searchView as ProductCardLayout).flCoverFromXml.viewTreeObserver, listener)
        val layoutParams = (listener.searchView as ProductCardLayout).flCoverFromXml.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = layoutParams.width
        ViewUtils2.updateLayoutParams((listener.searchView as ProductCardLayout).flCoverFromXml, layoutParams)
    }

    /**
     * The listener is removed from and passed back to the observer before runWhenEntranceVisible
     * receives the voice-wave row and two callbacks built from the dialog.
     */
    private fun runSettingDialogWhenVisible(listener: GlobalLayoutDispatcher5) {
        val view = (listener.searchView as MultiLiveSettingDialog).voiceWaveRow
        val viewTreeObserver = view?.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        if (viewTreeObserver != null) {
            ListenerUtils.reattachObserver(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        val dialog = listener.searchView as MultiLiveSettingDialog
        MultiLiveSettingDialog.runWhenEntranceVisible(dialog.voiceWaveRow, AwS540S0100000_13(dialog, 683), AwS540S0100000_13(listener.searchView as MultiLiveSettingDialog, 684))
    }

    /**
     * Centres the circle horizontally and two-thirds down, using integer math: a height of 1000
     * gives 1000 / 3 * 2 = 666. Growing to 1.1 times the larger side makes the circle cover the
     * corners: 1080x1920 gives a radius of 2112.
     */
    private fun revealProfileNavi(listener: GlobalLayoutDispatcher5) {
        val y0 = (listener.searchView as ProfileNaviActivity).revealView.width
        val width2 = (listener.searchView as ProfileNaviActivity).revealView.height

        val createCircularReveal = ViewAnimationUtils.createCircularReveal((listener.searchView as ProfileNaviActivity).revealView, y0 / 2, (listener.searchView as ProfileNaviActivity).revealView.height / 3 * 2, 0.0f, (Math.max(y0, width2) * 1.1).toFloat())
        createCircularReveal.duration = 400
        createCircularReveal.interpolator = AccelerateInterpolator()
        // The view is made visible before the animation starts, so the reveal plays on a shown
        // view. The listener then unregisters, so the reveal plays only once.
        ViewUtils2.setVisibility(0, (listener.searchView as ProfileNaviActivity).revealView)
        createCircularReveal.start()
        ViewUtils2.removeGlobalListener((listener.searchView as ProfileNaviActivity).revealView.viewTreeObserver, listener)
    }

    /**
     * Unregisters first, then sizes the popup content to the anchor width plus the anchor's end
     * margin before showing it. For example, a 500 px anchor with a 24 px end margin gives 524.
     * The height comes from converting 0 dp.
     */
    private fun updatePopupLayout(listener: GlobalLayoutDispatcher5) {
        ViewUtils2.removeGlobalListener((listener.searchView as PopupBlockView3).viewHolder.anchorView.viewTreeObserver, listener)
        val popupContent = (listener.searchView as PopupBlockView3).viewHolder.contentLayout
        ViewUtils2.updateLayoutParams(popupContent, LinearLayout.LayoutParams((listener.searchView as PopupBlockView3).viewHolder.anchorView.width + (((listener.searchView as PopupBlockView3).viewHolder.anchorView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0), DimenUtils3.px(DpConverter.dp(0))))
        ViewUtils2.setVisibility(0, popupContent)
    }
}
