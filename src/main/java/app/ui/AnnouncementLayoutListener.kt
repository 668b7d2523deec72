/*
 * Reacts to global layout passes for four unrelated screens, with the int kind picking one static
 * handler for each callback. The three untyped slots hold whatever that handler casts them to, so
 * their contents must match the kind chosen at construction. The keyboard handler scrolls a form
 * once per keyboard opening. The add-on handler triggers a single SKU update once its view is
 * visible. The two announcement handlers show or hide a "see more" control depending on whether
 * the text's last line is ellipsized, then report the resulting state.
 */
package app.ui

import Y.ARunnableS103S0100000_18
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.minis.page.MinisReportFeedbackActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS126S1100000_18
import app.ecommerce.clicks.AjS322S0300000_18

/** Global layout listener shared by several screens; [kind] selects the handler. */
class AnnouncementLayoutListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stores the view in first, the announcement in second and the fragment in third, matching the
     * casts in onSeaAnnouncementLayout; the view model argument is not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        announcement: Announcement?,
        fragment: SeaPdpFragment?,
        model: SeaPdpViewModel?,
        view: CouponBinder?,
        kind: Int
    ) : this(view, announcement, fragment, kind)

    /**
     * Uses the same slot order as the constructor above, matching the casts in
     * onPdpAnnouncementLayout; the view model argument is again not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        announcement: Announcement?,
        fragment: PdpFragment?,
        model: PdpViewModel?,
        view: PdpSectionView?,
        kind: Int
    ) : this(view, announcement, fragment, kind)

    override fun onGlobalLayout() {
        // Unknown kinds do nothing, so a listener built with a kind outside 0..3 stays registered
        // but inert.
        when (kind) {
            0 -> onKeyboardLayout(this)
            1 -> onAddonLayout(this)
            2 -> onPdpAnnouncementLayout(this)
            3 -> onSeaAnnouncementLayout(this)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onKeyboardLayout(listener: AnnouncementLayoutListener) {
            // first must hold a WeakReference to a View; once that view has been collected, the
            // handler returns without touching the other slots.
            val view = (listener.first as WeakReference<*>).get() as View? ?: return
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // The visible frame's bottom and the root height are compared as the space taken from
            // the bottom of the window, which is treated as the soft keyboard's height.
            val keypadHeight = screenHeight - r.bottom

            // Example: root height 2000 and visible bottom 1200 give 800 > 200, so the keyboard
            // counts as open; a bottom of 1950 gives 50, treated as closed.
            val isKeyboardOpen = keypadHeight > screenHeight * 0.1

            // Resetting the activity flag on close lets the next opening post the scroll again.
            if (!isKeyboardOpen) {
                (listener.second as MinisReportFeedbackActivity).initialized = false
            } else if (view.findFocus() != null) {
                // The flag makes the post happen only once per keyboard opening, and only while
                // some view in this hierarchy holds focus.
                if (!(listener.second as MinisReportFeedbackActivity).initialized) {
                    val container = listener.third as ScrollView
                    // Posting defers the work on the ScrollView until after the current layout
                    // pass.
                    HandlerHook.viewPost(container, ARunnableS103S0100000_18(container, 75))
                    (listener.second as MinisReportFeedbackActivity).initialized = true
                }
            }
        }

        @JvmStatic
        fun onAddonLayout(listener: AnnouncementLayoutListener) {
            // The slots here hold the order view, an add-on item and the order cell.
            val orderView = listener.first as AddonOrderView
            if (orderView.visibility == View.VISIBLE) {
                // The listener is detached first, so the SKU is added at most once, on the first
                // pass where the view is visible; passes while it is hidden leave the listener in
                // place.
                ViewExtensions.removeLayoutListener(orderView.viewTreeObserver, listener)
                if ((listener.second as AddonItem2).info.type == 11) {
                    (listener.third as USAddonOrderCell).addDisplaySkuToOrder()
                }
            }
        }

        @JvmStatic
        fun onPdpAnnouncementLayout(listener: AnnouncementLayoutListener) {
            val section = listener.first as PdpSectionView
            // A null layout means the text has not been laid out yet, so nothing is shown or
            // reported on this pass.
            section.pdpAnnouncementsTextFromXml.layout?.let { layout ->
                val announcement = listener.second as Announcement?
                val fragment = listener.third as PdpFragment?
                val state: String
                // No ellipsized characters on the last line means the whole announcement fits, so
                // "see more" is hidden and the state is "disable". Otherwise it is shown, clicks
                // are wired and the state is "normal".
                if (layout.getEllipsisCount(layout.lineCount - 1) == 0) {
                    ViewExtensions.setViewVisibility(section.pdpAnnouncementSeeMoreFromXml, View.GONE)
                    state = "disable"
                } else {
                    ViewExtensions.setViewVisibility(section.pdpAnnouncementSeeMoreFromXml, View.VISIBLE)
                    ViewExtensions.attachClick(
                        AjS322S0300000_18(fragment, announcement, section, 29),
                        section.pdpAnnouncementFromXml
                    )
                    state = "normal"
                }
                // The state is reported only when the fragment also implements DialogData2.
                if (fragment is DialogData2) {
                    AnnouncementBinder.bind(fragment, AnnouncementOptions(), AwS126S1100000_18(announcement, state, 23))
                }
            }
            // The listener is removed and then passed to ObserverHook.addListener instead of being
            // dropped, so the check is set up to run again on later passes.
            section.pdpAnnouncementsTextFromXml.viewTreeObserver?.let { observer ->
                observer.removeOnGlobalLayoutListener(listener)
                ObserverHook.addListener(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }

        @JvmStatic
        fun onSeaAnnouncementLayout(listener: AnnouncementLayoutListener) {
            // Mirrors onPdpAnnouncementLayout with the other screen's binder and fragment types
            // and different trailing int arguments to the click and report objects.
            val section = listener.first as CouponBinder
            section.pdpAnnouncementsTextFromXml.layout?.let { layout ->
                val announcement = listener.second as Announcement?
                val fragment = listener.third as SeaPdpFragment?
                val state: String
                if (layout.getEllipsisCount(layout.lineCount - 1) == 0) {
                    ViewExtensions.setViewVisibility(section.pdpAnnouncementSeeMoreFromXml, View.GONE)
                    state = "disable"
                } else {
                    ViewExtensions.setViewVisibility(section.pdpAnnouncementSeeMoreFromXml, View.VISIBLE)
                    ViewExtensions.attachClick(
                        AjS322S0300000_18(fragment, announcement, section, 37),
                        section.pdpAnnouncementFromXml
                    )
                    state = "normal"
                }
                if (fragment is DialogData2) {
                    AnnouncementBinder.bind(fragment, AnnouncementOptions(), AwS126S1100000_18(announcement, state, 24))
                }
            }
            section.pdpAnnouncementsTextFromXml.viewTreeObserver?.let { observer ->
                observer.removeOnGlobalLayoutListener(listener)
                ObserverHook.addListener(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }
}
