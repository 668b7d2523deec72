/*
 * Runs one of nine layout-time tasks on each global layout pass, chosen by kind, with inputs read
 * from two untyped slots. Most tasks wait for a condition (view visible, sized and attached,
 * measured, first time unset, or page monitored). They then remove the listener, so their work
 * runs once; until then the check repeats on later passes. The bottom bar tasks never remove
 * themselves and recompute a margin on every pass. The banner task hands itself back to the
 * observer after each run.
 */
package app.ui

import Y.ALAdapterS15S0100000_18
import Y.AUListenerS253S0100000_18
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.assems.TopBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCNormalElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS126S1100000_18
import app.ecommerce.clicks.AjS488S0200000_18

/** Global layout listener shared by several screens; [kind] selects the handler. */
class PageLayoutListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Unknown kinds do nothing and leave the listener registered.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> onSeaBottomBarLayout(this)
            1 -> onPdpBottomBarLayout(this)
            2 -> onModuleFirstLayout(this)
            3 -> onAddonListLayout(this)
            4 -> onBannerLayout(this)
            5 -> onPageNodeLayout(this)
            6 -> onViewSizeReady(this)
            7 -> onSheetContentLayout(this)
            8 -> onCcdcCvvLayout(this)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onSeaBottomBarLayout(listener: PageLayoutListener) {
            // A null bottom bar leaves the margin unchanged; because the listener is not removed
            // here, the margin follows the bar's height on every later pass.
            val view = (listener.first as SeaPdpFragment).bottomBarView
            // The margin is the bar height plus 16 dp rounded to pixels, so a 150 px bar at
            // density 3 gives 150 + 48 = 198.
            if (view != null) {
                (listener.second as AnchorLayoutParams).bottomMargin =
                    view.height + NumberUtils.roundToInt(DimenUtils.dpToPx(16))
            }
        }

        @JvmStatic
        fun onPdpBottomBarLayout(listener: PageLayoutListener) {
            // Applies the same margin rule as onSeaBottomBarLayout, for the other fragment type.
            val view = (listener.first as PdpFragment).bottomBarView
            if (view != null) {
                (listener.second as AnchorLayoutParams).bottomMargin =
                    view.height + NumberUtils.roundToInt(DimenUtils.dpToPx(16))
            }
        }

        @JvmStatic
        fun onModuleFirstLayout(listener: PageLayoutListener) {
            val manager = listener.first as ModuleManager
            // A firstLayoutTime of 0 means not yet recorded, so only the first pass with
            // monitoring enabled stamps the time; while monitoring is off, the listener stays and
            // keeps checking.
            if (manager.monitorEnabled && manager.firstLayoutTime == 0L) {
                manager.firstLayoutTime = System.currentTimeMillis()
                ViewExtensions.removeLayoutListener((listener.second as View).viewTreeObserver, listener)
            }
        }

        @JvmStatic
        fun onAddonListLayout(listener: PageLayoutListener) {
            val recyclerView = listener.first as RecyclerView
            // Hidden passes keep the listener; the first visible pass detaches it before notifying
            // the cell, so the cell is notified once.
            if (recyclerView.visibility == View.VISIBLE) {
                ViewExtensions.removeLayoutListener(recyclerView.viewTreeObserver, listener)
                (listener.second as USAddonOrderCell).onAddonListShown()
            }
        }

        @JvmStatic
        fun onBannerLayout(listener: PageLayoutListener) {
            val banner = listener.first as TopBannerAssem
            // Uses the same ellipsis rule as the PDP announcements. A last line with no ellipsis
            // hides the close icon and reports "disable"; an ellipsized one shows it, makes the
            // container clickable and reports "normal". A missing subtitle or layout skips all of
            // this.
            banner.subtitleView?.layout?.let { layout ->
                val announcement = listener.second as Announcement?
                val state: String
                if (layout.getEllipsisCount(layout.lineCount - 1) == 0) {
                    ViewExtensions.setViewVisibility(banner.closeView.value as TuxIconView, View.GONE)
                    state = "disable"
                } else {
                    ViewExtensions.setViewVisibility(banner.closeView.value as TuxIconView, View.VISIBLE)
                    ViewExtensions.attachClick(AjS488S0200000_18(banner, announcement, 58), banner.bannerContainer)
                    state = "normal"
                }
                AnnouncementBinder.bindLayout(
                    banner.subtitleView,
                    AnnouncementOptions(),
                    AwS126S1100000_18(announcement, state, 22)
                )
            }
            // The listener is removed and passed back to ObserverHook.addListener, so the banner
            // is not left without it after this pass.
            banner.subtitleView?.viewTreeObserver?.let { observer ->
                observer.removeOnGlobalLayoutListener(listener)
                ObserverHook.addListener(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }

        @JvmStatic
        fun onPageNodeLayout(listener: PageLayoutListener) {
            // owner is typed as Exposable but the slot must hold a PageNodeOwner.
            val owner: Exposable = listener.first as PageNodeOwner
            val service = ServiceManager.get().getService(IPageNodeMonitorService::class.java)
            // The listener is detached only when the page name is monitored; no other work is
            // done, so for unmonitored pages the check repeats on every pass.
            if (service.isMonitored(owner.getPageName())) {
                ViewExtensions.removeLayoutListener((listener.second as View).viewTreeObserver, listener)
            }
        }

        @JvmStatic
        fun onViewSizeReady(listener: PageLayoutListener) {
            val view = listener.first as View
            // A detached view, or a zero width or height, means layout is not final; the
            // picture-in-picture attach waits for the first pass where all three conditions hold,
            // and runs once.
            if (view.isAttachedToWindow && view.width > 0 && view.height > 0) {
                ViewExtensions.removeLayoutListener(view.viewTreeObserver, listener)
                (listener.second as PdpFragment).attachPictureInPicture()
            }
        }

        @JvmStatic
        fun onSheetContentLayout(listener: PageLayoutListener) {
            val container = listener.first as BottomSheetContainer
            // Any missing piece (content fragment, its view, or behavior) returns with the
            // listener still attached, so the setup is retried on the next pass.
            val fragment = container.contentFragment ?: return
            val view = fragment.view ?: return
            val measuredHeight = view.measuredHeight
            val behavior = container.behavior ?: return
            val peekHeight = behavior.peekHeight
            // Both heights must be positive, and the listener is detached first, so the values are
            // stored and the animation started only once.
            if (measuredHeight > 0 && peekHeight > 0) {
                ViewExtensions.removeLayoutListener((listener.second as View).viewTreeObserver, listener)
                container.contentHeight = measuredHeight
                container.peekHeight = peekHeight
                container.expandRatio = container.calculateExpandRatio(measuredHeight, peekHeight)
                // The offset is the content height scaled by offsetRatio and rounded, so 1200 ×
                // 0.25 gives 300.
                container.offsetHeight = NumberUtils.roundToInt(container.contentHeight * container.offsetRatio)
                // Animates the sheet content from 0 to 1 once its size is known
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 300L
                // The setting's value is cast to Boolean and picks which of the two interpolators
                // drives the 300 ms run.
                if (SheetAnimSettings.enableNewInterpolator.value as Boolean) {
                    animator.interpolator = Interpolators.createSheetInterpolator()
                } else {
                    animator.interpolator = Interpolators.createLegacyInterpolator()
                }
                // Both the update listener and the animator listener are built around the
                // container.
                animator.addUpdateListener(AUListenerS253S0100000_18(container, 14))
                animator.addListener(ALAdapterS15S0100000_18(container, 5))
                animator.start()
            }
        }

        @JvmStatic
        fun onCcdcCvvLayout(listener: PageLayoutListener) {
            val holder = listener.first as CCDCNormalElementViewHolderV2
            // The height stays null unless the item view is a PaymentInputView2, which is then
            // read as a CcdcHeaderHost for its header height.
            var actualCvvHeight: Int? = null
            if (holder.itemView is PaymentInputView2) {
                actualCvvHeight = (holder.itemView as CcdcHeaderHost).getHeaderHeight()
            }
            // The log line is written even when no height was read.
            Logger16.log("onGlobalLayout cvv height $actualCvvHeight")
            // The height reaches the CVV view model only for the global CVV option and only when
            // it was read.
            if ((listener.second as CcdcNormalElementItemV2).methodInfo.option.id == "eg_ccdc_global_cvv") {
                actualCvvHeight?.let {
                    holder.cvvViewModel.updateCvvHeight(it, holder.elementInfo)
                }
            }
            // The listener is detached unconditionally, so this handler runs on a single layout
            // pass even when no height was available.
            ViewExtensions.removeLayoutListener(holder.itemView.viewTreeObserver, listener)
        }
    }
}
