/*
 * Runs one of four global-layout callbacks, picked by kind, each against an owner cast to the type
 * that body expects. The view tree calls onGlobalLayout, which passes this listener to a static
 * companion method that reads and adjusts the owner's views. The anchor-panel body unregisters
 * this listener at once, and the GIF-preview body does so once an edit context exists, so each
 * does its work on one pass. The touch-delegate and height-sync bodies stay registered and run
 * again on later passes. An owner that does not match its kind makes the cast throw.
 */
package app.ui

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssem
import com.ss.android.ugc.aweme.share.gif.VideoShare2GifEditContext
import com.ss.android.ugc.aweme.shortvideo.cut.gif.Video2GifCutFragment
import kotlin.jvm.internal.AwS658S0100000_29

class LayoutListener9(
    var owner: Any,
    // Selects which of the listener bodies below runs
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        @JvmStatic
        fun updateTouchDelegate(self: LayoutListener9) {
            val assem = self.owner as VideoReviewStatusBarAssem
            // Runs only when both the container and the icon are visible; otherwise any delegate
            // set earlier stays in place.
            if (assem.reviewContainer.visibility == View.VISIBLE && assem.leftIcon.visibility == View.VISIBLE) {
                val rect = Rect()
                assem.leftIcon.getHitRect(rect)
                // Grows the hit area vertically by the icon's top offset on both sides: a hit rect
                // spanning 10 to 50 becomes 0 to 60.
                rect.bottom += rect.top
                rect.top = 0
                // Widens the area sideways, by the container's end padding on the left and its
                // right padding on the right.
                rect.left -= assem.reviewContainer.paddingEnd
                rect.right += assem.reviewContainer.paddingRight
                val delegate = TouchDelegate(rect, assem.leftIcon)
                assem.reviewContainer.touchDelegate = delegate
            }
        }

        @JvmStatic
        fun bindAnchorPanel(self: LayoutListener9) {
            // Unregisters before doing anything else, so the panel setup runs on one layout pass
            // only.
            ViewUtils.removeOnGlobalLayoutListener((self.owner as AnchorPanelController).recyclerView.viewTreeObserver, self)
            val l0 = self.owner as AnchorPanelController
            val view = l0.recyclerView
            val lambda = AwS658S0100000_29(l0, 12)
            // The lambda built from the controller runs once the recycler view is laid out, while
            // onLayoutReady is called directly afterwards rather than from that posted work.
            ProductViewUtils.postWhenLaidOut(view, lambda)
            (self.owner as AnchorPanelController).onLayoutReady()
        }

        @JvmStatic
        fun syncBodyHeight(self: LayoutListener9) {
            val l0 = self.owner as MultiTabViewHolder
            val bodyList = l0.preloadPage.pageState().body.bodyList
            val ok = l0.preloadPage.store().get("bff_page_tab", StorageScope.NATIVE, LookupOptions.defaultOptions())
            val height: Int
            // A true stored flag gives the pager the body list's whole height. Any other result,
            // null included, subtracts the sticky header's height, but only when stickyLimit is
            // below Int.MAX_VALUE and a header exists.
            if (ok == true) {
                height = bodyList.height
            } else {
                val stickyHeight = StickyRecyclerView.STICKY_HEIGHT
                val consumed = bodyList.stickyLimit
                var sticky = 0
                if (Int.MAX_VALUE > consumed) {
                    val view: View? = bodyList.stickyHeader
                    if (view != null) {
                        sticky = 0 + view.height
                    }
                }
                height = bodyList.height - sticky
            }
            // The comparison matters because requestLayout starts another layout pass, which calls
            // this listener again; without it, every pass would request one more.
            if (height != l0.viewPager.height) {
                l0.viewPager.layoutParams.height = height
                l0.viewPager.requestLayout()
                l0.applyBackground(l0.tabContent)
            }
        }

        @JvmStatic
        fun fitGifPreview(self: LayoutListener9) {
            val l0 = self.owner as Video2GifCutFragment
            // With no edit context the listener stays registered, so this check repeats on each
            // layout until a context is set.
            if (l0.editContext == null) {
                return
            }
            ViewUtils.removeOnGlobalLayoutListener(l0.previewView.viewTreeObserver, self)
            val height = (self.owner as Video2GifCutFragment).previewView.height
            val width = (self.owner as Video2GifCutFragment).previewView.width
            val size = FileChecker2.getVideoSize((self.owner as Video2GifCutFragment).editContext.videoPath)
            // Only a first element of 0 leads to resizing, and elements 2 and 3 become the source
            // width and height. Otherwise nothing changes, and since the listener is already
            // removed, this is never retried.
            if (size[0] == 0) {
                val i = size[2]
                val i1 = size[3]
                val context: VideoShare2GifEditContext = (self.owner as Video2GifCutFragment).editContext
                context.originWidth = i
                context.originHeight = i1
                val params = FrameLayout.LayoutParams(-1, -1)
                // A taller source is scaled to the view's height and centered horizontally. For
                // example, 720x1280 in an 800x1000 view gives width 720*1000/1280 = 562 and left
                // margin (800-562)/2 = 119.
                if (i < i1) {
                    val i2 = i * height / i1
                    params.width = i2
                    params.height = height
                    params.leftMargin = (width - i2) / 2
                    params.topMargin = 0
                } else {
                    // Otherwise the source fills the width and is centered vertically. For
                    // example, 1920x1080 in an 800x1000 view gives height 450 and top margin 275;
                    // a scaled height taller than the view would give a negative margin, which is
                    // clamped to 0.
                    params.width = width
                    val i2 = (height - (i1 * width / i).also({ params.height = it })) / 2
                    params.topMargin = i2
                    params.topMargin = if (i2 < 0) 0 else i2
                    params.leftMargin = 0
                }
                params.marginStart = params.leftMargin
                val l01 = self.owner as Video2GifCutFragment
                val context1 = l01.editContext
                context1.targetWidth = params.width
                context1.targetHeight = params.height
                ViewUtils.setLayoutParams(l01.previewView, params)
            }
        }
    }

    override fun onGlobalLayout() {
        // Any kind other than 0 to 3 does nothing.
        when (kind) {
            0 -> updateTouchDelegate(this)
            1 -> bindAnchorPanel(this)
            2 -> syncBodyHeight(this)
            3 -> fitGifPreview(this)
        }
    }
}
