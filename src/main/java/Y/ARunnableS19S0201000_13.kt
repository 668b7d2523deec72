/*
 * Packs eight small UI tasks into one Runnable. The integer fixed at construction picks, in run(),
 * one static run$N helper, and each helper reads the two object slots and the one int slot with
 * the casts it expects. Every helper wraps its work in TraceLogger.begin and end calls and
 * rethrows a throwable unless ExceptionFilter.canBeIgnored accepts it. Five helpers act inline on
 * views, scrollers or layout managers, and the other three call member methods that insert an
 * invite item, restore seat ring and icon visibility, or load banner images. Slots of the wrong
 * type make the cast throw ClassCastException, which then goes through the same filter check.
 */
package Y

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AttachInfoRecomputeHelper
import app.ui.BannerHost
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.ExceptionFilter
import app.ui.GiftRechargeEntranceView
import app.ui.InviteItem3
import app.ui.ItemList3
import app.ui.Logger26
import app.ui.MatchScoreView
import app.ui.SeatRingColorData
import app.ui.SeatRingView
import app.ui.SmoothScroller4
import app.ui.TraceLogger
import app.ui.ViewSizeUtils
import app.ui.ViewUtils5
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2
import com.bytedance.android.live.liveinteract.multilive.model.BannerContentMultiGuest
import com.ss.android.ugc.tiktok.lite.R

class ARunnableS19S0201000_13 : Runnable {
    // Selects which lambda body run() executes
    @JvmField
    val `$t`: Int

    /**
     * First object slot. By value of `$t` it holds a MatchScoreView (0),
     * MultiHostInviteListFragmentV2 (1), SmoothScroller4 (2, 3), LinearLayoutManager (4, 5),
     * SeatRingView (6) or BannerContentMultiGuest (7).
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second object slot, paired with l0: ConstraintLayout (0), InviteItem3 (1),
     * GiftRechargeEntranceView (2, 3), LayoutSettingContract (4, 5), SeatRingColorData (6) or
     * BannerHost (7).
     */
    @JvmField
    var l1: Any? = null

    /**
     * Integer argument: the divideX value for 0, the list insertion index for 1, the target
     * adapter position for 2 to 5, the icon variant selector for 6 and the pixel width of the core
     * image for 7.
     */
    @JvmField
    var i2: Int = 0

    /**
     * Constructor for `$t` 0. The Boolean argument is not kept in any field.
     */
    constructor(view: MatchScoreView, matchScoreView: ConstraintLayout, divideX: Int, wen: Boolean, opcode: Int) {
        this.`$t` = opcode
        this.l0 = view
        this.l1 = matchScoreView
        this.i2 = divideX
    }

    /**
     * General constructor. The int goes to i2 and the second object to l1, so the order of the
     * arguments differs from the order of the fields.
     */
    constructor(obj: Any?, i: Int, obj2: Any?, opcode: Int) {
        this.`$t` = opcode
        this.l0 = obj
        this.i2 = i
        this.l1 = obj2
    }

    companion object {
        @JvmStatic
        fun `run$0`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.observeDividerPositionChange$1$8")
            try {
                val matchScoreView = runnable.l0 as MatchScoreView
                // Passes the inverse of the current dividerReversed flag together with the layout
                // and i2. Only afterwards is slot 0 of touchIdleCallbacks set to true, so the
                // evaluation always runs before that flag is raised.
                matchScoreView.evaluateFeatureFlagForDivider(
                    !matchScoreView.dividerReversed,
                    runnable.l1 as ConstraintLayout,
                    runnable.i2
                )
                (runnable.l0 as MatchScoreView).touchIdleCallbacks[0] = true
            } catch (th: Throwable) {
                // A throwable is swallowed only when ExceptionFilter.canBeIgnored accepts it, and
                // in that case execution goes on to the matching TraceLogger.end below.
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveMatchBasicScoreComponent@a46c.observeDividerPositionChange$1$8")
        }

        @JvmStatic
        fun `run$1`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll$2")
            try {
                runnable.insertItemAndNotify()
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll$2")
        }

        @JvmStatic
        fun `run$2`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$1")
            try {
                (runnable.l0 as SmoothScroller4).pendingPosition = runnable.i2
                // The pending position is stored on the scroller before the scroller is started,
                // so the layout manager receives it already aimed at i2. Nothing scrolls when the
                // entrance view has no RecyclerView or that view has no layout manager.
                val recyclerView: RecyclerView? = (runnable.l1 as GiftRechargeEntranceView).recyclerView
                if (recyclerView != null) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(runnable.l0 as SmoothScroller4)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$1")
        }

        /**
         * Performs the same steps as run$2, under a separate trace label.
         */
        @JvmStatic
        fun `run$3`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$2")
            try {
                (runnable.l0 as SmoothScroller4).pendingPosition = runnable.i2
                val recyclerView: RecyclerView? = (runnable.l1 as GiftRechargeEntranceView).recyclerView
                if (recyclerView != null) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(runnable.l0 as SmoothScroller4)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("GiftPanelBottomLeaf@1211.playAutoScrollToPositionAndBackAnimation$2")
        }

        @JvmStatic
        fun `run$4`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("LayoutSettingContract@73d7.initV3View$1$2")
            try {
                val findFirstCompletelyVisibleItemPosition =
                    (runnable.l0 as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val findLastCompletelyVisibleItemPosition =
                    (runnable.l0 as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val i = runnable.i2
                // Scrolls only when i2 lies outside the completely visible range. For example,
                // with items 3 to 7 fully shown, i2 = 9 jumps to 9 while i2 = 5 does nothing. When
                // no item is fully visible, both lookups return RecyclerView.NO_POSITION (-1), so
                // any non-negative i2 scrolls.
                if (i < findFirstCompletelyVisibleItemPosition || i > findLastCompletelyVisibleItemPosition) {
                    val v3Rv = (runnable.l1 as LayoutSettingContract).layoutChooseV3Rv
                    if (v3Rv != null) {
                        v3Rv.scrollToPosition(i)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("LayoutSettingContract@73d7.initV3View$1$2")
        }

        /**
         * Performs the same visibility check and jump as run$4, under its own trace label.
         */
        @JvmStatic
        fun `run$5`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("LayoutSettingContract@73d7.refreshV3ForPlaybook$1$1")
            try {
                val findFirstCompletelyVisibleItemPosition =
                    (runnable.l0 as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val findLastCompletelyVisibleItemPosition =
                    (runnable.l0 as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val i = runnable.i2
                if (i < findFirstCompletelyVisibleItemPosition || i > findLastCompletelyVisibleItemPosition) {
                    val v3Rv = (runnable.l1 as LayoutSettingContract).layoutChooseV3Rv
                    if (v3Rv != null) {
                        v3Rv.scrollToPosition(i)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("LayoutSettingContract@73d7.refreshV3ForPlaybook$1$1")
        }

        @JvmStatic
        fun `run$6`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("TakeTheStageMvpSeatView@878.setMvpSeat$2")
            try {
                runnable.applyStatusIndicator()
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("TakeTheStageMvpSeatView@878.setMvpSeat$2")
        }

        @JvmStatic
        fun `run$7`(runnable: ARunnableS19S0201000_13) {
            TraceLogger.begin("MultiPanelTopBanner@4d04.setupCommonBanner$1$3")
            try {
                runnable.loadBannerImages()
            } catch (th: Throwable) {
                if (!ExceptionFilter.canBeIgnored(th)) {
                    throw th
                }
            }
            TraceLogger.end("MultiPanelTopBanner@4d04.setupCommonBanner$1$3")
        }
    }

    /**
     * Used by `$t` 1, with the fragment in l0, the InviteItem3 in l1 and the index in i2. The
     * loading flag is cleared in every case, but the list, the adapter and the invite state change
     * only while mStatusViewValid is true.
     */
    fun insertItemAndNotify() {
        val mHostInviteListFragment = this.l0 as MultiHostInviteListFragmentV2
        mHostInviteListFragment.isLoading = false
        if (mHostInviteListFragment.mStatusViewValid) {
            val inviteListController = mHostInviteListFragment.groupChatMonitor
            if (inviteListController != null) {
                val inviteItemList = inviteListController.groupChatList
                if (inviteItemList != null) {
                    // The item goes into the controller's list before the adapter is notified, so
                    // notifyItemInserted(i2) describes a list that already holds it.
                    inviteItemList.add(this.i2, this.l1 as InviteItem3)
                }
            }
            val hostInviteListFragment = this.l0 as MultiHostInviteListFragmentV2
            val emoteAdapter = hostInviteListFragment.emoteAdapter
            val inviteController = hostInviteListFragment.groupChatMonitor
            // When there is no controller, the adapter is given a fresh ItemList3 instead of the
            // controller's list.
            val groupChatList = inviteController?.groupChatList ?: ItemList3()
            emoteAdapter.itemList = groupChatList
            (this.l0 as MultiHostInviteListFragmentV2).emoteAdapter.notifyItemInserted(this.i2)
            Logger26.info("MultiHostInviteListUpgradeFragment", "User inserted completed")
            val groupChatController = (this.l0 as MultiHostInviteListFragmentV2).groupChatMonitor
            if (groupChatController != null) {
                // As the last step, the controller is told about the inserted invitee through its
                // inviteUserId.
                groupChatController.updateInviteState((this.l1 as InviteItem3).inviteUserId)
            }
        }
    }

    /**
     * Used by `$t` 6. The icon and the ring are each updated only when their view is currently
     * GONE (visibility 8), so calling this again on views already shown leaves the icon resource
     * and the ring color unchanged. The avatar is made visible on every call.
     */
    fun applyStatusIndicator() {
        val iconView: View? = (this.l0 as SeatRingView).iconView
        if (iconView != null && iconView.visibility == 8) {
            val font = this.l0 as SeatRingView
            if (font.iconView != null) {
                val i = this.i2
                val seatRingColorData = this.l1 as SeatRingColorData
                val highlighted = font.highlighted
                val sOTOSpecialBgColor: Int
                // A non-default color picks a drawable by colorName and i2, where 1 and 2 each
                // select their own variant and any other value selects the third. For example,
                // "Red" with i2 = 2 gives fd8, and an unrecognized name yields 0. For the default
                // color, the highlighted flag chooses between the ey and et drawables, using the
                // same i2 mapping.
                if (seatRingColorData != SeatRingColorData.defaultColor) {
                    sOTOSpecialBgColor = when (seatRingColorData.colorName) {
                        "Orange" -> if (i == 1) R.drawable.fd0 else if (i == 2) R.drawable.fd2 else R.drawable.fd1
                        "Purple" -> if (i == 1) R.drawable.fd3 else if (i == 2) R.drawable.fd5 else R.drawable.fd4
                        "Red" -> if (i == 1) R.drawable.fd6 else if (i == 2) R.drawable.fd8 else R.drawable.fd7
                        "Blue" -> if (i == 1) R.drawable.fcx else if (i == 2) R.drawable.fcz else R.drawable.fcy
                        else -> 0
                    }
                } else if (highlighted) {
                    sOTOSpecialBgColor = if (i == 1) R.drawable.ey2 else if (i == 2) R.drawable.ey4 else R.drawable.ey3
                } else {
                    sOTOSpecialBgColor = if (i == 1) R.drawable.et_ else if (i == 2) R.drawable.etb else R.drawable.eta
                }
                val view = font.iconView
                if (view != null) {
                    view.setActualImageResource(sOTOSpecialBgColor)
                }
            }
            // After the resource is set, the icon is shown (0 is View.VISIBLE) and its alpha is
            // reset to 1.
            val avatarView = (this.l0 as SeatRingView).iconView
            if (avatarView != null) {
                ViewUtils5.setVisibility(avatarView, 0)
            }
            val avatarView1 = (this.l0 as SeatRingView).iconView
            if (avatarView1 != null) {
                ViewUtils5.setAlpha(avatarView1, 1.0f)
            }
        }
        val ringView: View? = (this.l0 as SeatRingView).ringView
        if (ringView != null && ringView.visibility == 8) {
            val font = this.l0 as SeatRingView
            if (font.ringView != null) {
                font.setRingColor(this.l1 as SeatRingColorData)
            }
            val ringView2: View? = (this.l0 as SeatRingView).ringView
            if (ringView2 != null) {
                // The previous visibility is captured before it is changed, so
                // AttachInfoRecomputeHelper receives both the old value and the new one.
                val menuResId = ringView2.visibility
                ringView2.visibility = 0
                AttachInfoRecomputeHelper.applyVisibilityChange(menuResId, 0, ringView2)
            }
        }
        val avatarView2 = (this.l0 as SeatRingView).avatarView
        if (avatarView2 != null) {
            ViewUtils5.setVisibility(avatarView2, 0)
        }
    }

    /**
     * Used by `$t` 7. The core image is loaded only when its ImageModel has a non-empty mUri.
     * Otherwise the core image view is sized to 0 by 0.
     */
    fun loadBannerImages() {
        val imageModel: ImageModel? = (this.l0 as BannerContentMultiGuest).coreImage
        val uri = imageModel?.mUri
        if (imageModel != null && uri != null && uri.length > 0) {
            val bannerHost = this.l1 as BannerHost
            // Sizes the view to width i2 and to a height of 50 dp converted to a pixel offset,
            // then requests the image at exactly that width and height with FIT_END scaling.
            ViewSizeUtils.setSize(
                this.i2,
                DimensionUtils2.toPixelOffset(DpConverter2.toPixels(50)),
                bannerHost.coreImageView
            )
            val updateInline = (this.l1 as BannerHost).imageLoader.withModel((this.l0 as BannerContentMultiGuest).coreImage)
            updateInline.scaleTypeOverride = true
            updateInline.scaleType = ImageView.ScaleType.FIT_END
            val width = this.i2
            val height = DimensionUtils2.toPixelOffset(DpConverter2.toPixels(50))
            updateInline.resizeWidth = width
            updateInline.resizeHeight = height
            updateInline.into((this.l1 as BannerHost).coreImageView)
        } else {
            ViewSizeUtils.setSize(0, 0, (this.l1 as BannerHost).coreImageView)
        }
        // The background image is handled independently of the core image and is loaded with
        // CENTER_CROP whenever it is non-null. When it is null, the background view is left as it
        // was.
        if ((this.l0 as BannerContentMultiGuest).backgroundImage != null) {
            val updateInline2 = (this.l1 as BannerHost).bgLoader.withModel((this.l0 as BannerContentMultiGuest).backgroundImage)
            updateInline2.scaleTypeOverride = true
            updateInline2.scaleType = ImageView.ScaleType.CENTER_CROP
            updateInline2.into((this.l1 as BannerHost).bgImageView)
        }
    }

    override fun run() {
        // Any `$t` outside 0 to 7 makes run() return without doing anything.
        when (this.`$t`) {
            0 -> `run$0`(this)
            1 -> `run$1`(this)
            2 -> `run$2`(this)
            3 -> `run$3`(this)
            4 -> `run$4`(this)
            5 -> `run$5`(this)
            6 -> `run$6`(this)
            7 -> `run$7`(this)
            else -> return
        }
    }

    /**
     * Prefixes the default Object text with the `$t` value, so an instance for helper 4 prints as
     * "4_" followed by the class name and hash.
     */
    override fun toString(): String {
        return this.`$t`.toString() + "_" + super.toString()
    }
}
