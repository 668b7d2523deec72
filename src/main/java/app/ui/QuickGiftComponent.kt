/*
 * Places a quick-gift control in a live room toolbar and routes toolbar clicks to it. Opening the
 * panel either shows the control at once or, when fast gifts are enabled, disables the toolbar and
 * registers a service callback; closing removes the view and returns it to ObjectPool2. show
 * chooses a fold-screen multi-gift view, no view, or a single FastGiftButton, reusing pooled
 * instances under a type key of 1 or 2. isShowing and useSimpleView tell later calls which view is
 * live.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.FastGiftCombEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftComboSizeElevationSetting
import com.bytedance.android.livesdk.livesetting.fansclub.LiveReverseFanClubSetting
import com.bytedance.android.livesdk.livesetting.other.LiveFoldScreenFastGiftsSettings
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class QuickGiftComponent(val context: Context) :
    ToolbarCallback,
    ComponentTypeProvider {

    var toolbarView: ToolbarView? = null
    var dataChannel: DataChannel? = null
    var giftIconView: GiftIconView2? = null
    var currentView: FastGiftHost? = null
    /**
     * Selects giftIconView over currentView on close and click; show clears it.
     */
    var useSimpleView = false
    /**
     * Stops show from running twice and gates onClick.
     */
    var isShowing = false
    /**
     * Makes the room load log fire once per open; it is cleared on close.
     */
    var reported = false

    override fun bindChannel(dataChannel: DataChannel?) {
    }

    override fun onPanelOpen(toolbar: ToolbarView?, channel: DataChannel?) {
        toolbarView = toolbar
        dataChannel = channel
        // With fast gifts enabled nothing is shown here; the toolbar is disabled and refreshed,
        // and a callback holding this component is registered.
        if (LiveGiftService.getInstance().isFastGiftEnabled) {
            toolbarView?.setToolbarEnabled(false)
            toolbarView?.update()
            LiveGiftService.getInstance().registerCallback(ServiceCallback6(this))
        } else {
            // Otherwise the control is shown at once with flag false.
            show(toolbarView, dataChannel, false)
        }
        if (!reported) {
            reported = true
            channel?.cd0(RoomChannel::class.java)?.let { FrameLoadTimer.logRoom(it, "quick_gift") }
        }
    }

    override fun onPanelClose(toolbar: ToolbarView?, channel: DataChannel?) {
        toolbarView = toolbar
        dataChannel = channel
        LiveGiftService.getInstance().reset()
        if (useSimpleView) {
            resetView(channel)
        } else {
            isShowing = false
            // The view is unhooked and released only when currentView holds one, under a type key
            // computed the same way show computes it.
            currentView?.currentView?.let { view ->
                currentView?.parentViewGroup?.let { ViewUtils5.removeFrom(view, it) }
                // Type 1 when FlagTrueStateC reads true, 2 otherwise, including for a null
                // channel.
                val type = if (channel?.cd0(FlagTrueStateC::class.java) == true) 1 else 2
                ObjectPool2.getInstance().release(type, currentView)
            }
        }
        giftIconView?.buttonView = null
        currentView?.detach()
        reported = false
    }

    fun show(toolbar: ToolbarView?, channel: DataChannel?, flag: Boolean) {
        // isShowing is set before the view is built, so a repeated call returns early.
        if (isShowing) return
        isShowing = true
        useSimpleView = false
        val type = if (channel?.cd0(FlagTrueStateC::class.java) == true) 1 else 2
        val hostPad = ServiceLocator26.get(IHostPad::class.java)
        // The multi-gift view needs the fold-screen setting plus either a pad or TK(context)
        // returning 1.
        if ((hostPad.isPad() || hostPad.TK(context) == 1) && LiveFoldScreenFastGiftsSettings.INSTANCE.enable) {
            // A pooled instance is reused as is; only a newly built view runs the setup below, and
            // only when a channel is given.
            currentView = ObjectPool2.getInstance().obtain(type, MultiFastGiftsView::class.java) as? FastGiftHost
                ?: MultiFastGiftsView(context).apply {
                    channel?.let { dc ->
                        dataChannel = dc
                        HighlightType.FAST_GIFT.hide(dc)
                        IconStyleResolver2.resolve(dc)
                        resetFastGiftState()
                        subscribeGiftEvents()
                        setClipChildren(false)
                        updateGiftList(null, 0)
                    }
                }
        } else if ((AppState.fanClubOverride.get() as Boolean?) ?: LiveReverseFanClubSetting.INSTANCE.value) {
            channel?.let { HighlightType.FAST_GIFT.hide(it) }
            toolbar?.apply {
                setToolbarEnabled(false)
                update()
            }
            // No view is shown in this branch, so isShowing is cleared to allow a later show.
            isShowing = false
            return
        } else {
            currentView = ObjectPool2.getInstance().obtain(type, FastGiftButton::class.java) as? FastGiftHost
                ?: FastGiftButton(context).apply {
                    val previousChannel = dataChannel
                    // A different earlier channel is passed to VF2 with this button before the new
                    // channel is stored.
                    if (previousChannel !== channel && previousChannel != null) {
                        previousChannel.VF2(this)
                    }
                    dataChannel = channel
                    // The badge layout is used only when a channel is given and FlagFalseStateN
                    // reads true.
                    hasBadge = if (channel != null) {
                        channel.YF2(
                            FastGiftCombEvent::class.java, this,
                            fastGiftCombListener,
                        )
                        channel.cd0(FlagFalseStateN::class.java) == true
                    } else {
                        false
                    }
                    background = OvalDrawableFactory.createOvalDrawable(context)
                    iconStyle = IconStyleResolver2.resolve(channel)
                    if (hasBadge) {
                        // The badge starts hidden; the clickable button view is either the button
                        // itself or the inflated layout, chosen by FlagFalseStateN.
                        val inflate = ViewInflater6.inflate(ViewInflater6.defaultInflater, R.layout.hwl, null, false, context, false)
                        iconView = inflate.findViewById(R.id.xgx)
                        badgeView = inflate.findViewById(R.id.xhk)
                        ViewVisibilityHelper.setGone(badgeView)
                        if (dataChannel?.cd0(FlagFalseStateN::class.java) == true) {
                            setButtonView(this)
                        } else {
                            setButtonView(inflate)
                        }
                        addView(inflate)
                    } else {
                        iconView = LiveIconView(context, null)
                        if (dataChannel?.cd0(FlagFalseStateN::class.java) == true) {
                            setButtonView(this)
                        } else {
                            setButtonView(iconView)
                        }
                        // The plain icon is a square of 24dp when FlagTrueStateC is true, else
                        // 26dp, and it is centered because gravity 17 is Gravity.CENTER.
                        val dp = if (dataChannel?.cd0(FlagTrueStateC::class.java) == true) 24f else 26f
                        val dpToPx = DisplayUtils3.dpToPx(dp).toInt()
                        val layoutParams = FrameLayout.LayoutParams(dpToPx, dpToPx)
                        layoutParams.gravity = 17
                        iconView?.let {
                            ViewUtils5.applyLayoutParams(it, layoutParams)
                        }
                        addView(iconView)
                    }
                    context?.let {
                        addView(ViewInflater6.inflate(ViewInflater6.defaultInflater, R.layout.hwj, null, false, context, false))
                        // The combo view is added hidden and scaled to 55 percent on both axes.
                        val combo = findViewById<GiftComboView>(R.id.h9s)
                        combo.animationType = AnimationType8.FAST
                        ViewVisibilityHelper.setGone(combo)
                        ViewAttachTracker.track(combo)
                        combo.scaleX = 0.55f
                        ViewAttachTracker.track(combo)
                        combo.scaleY = 0.55f
                        if (LiveGiftComboSizeElevationSetting.INSTANCE.enable) {
                            // With the elevation setting on, the combo content gets extra top
                            // padding.
                            val contentView = combo.findViewById<View>(R.id.dxt)
                            contentView.setPadding(0, DisplayUtils3.getDimensionPx(R.dimen.aku), 0, 0)
                        }
                        comboView = combo
                    }
                    initChannelState(channel, flag)
                    setClipChildren(false)
                }
        }
        // Pooled and new views alike get initChannel with the current channel and flag.
        currentView?.initChannel(channel, flag)
        currentView?.currentView?.let { view ->
            currentView?.parentViewGroup?.let { ViewUtils5.removeFrom(view, it) }
            if (toolbar != null) {
                toolbar.addView(view)
                toolbar.notifyShown()
            }
            // The multi-gift view needs the toolbar to span its parent's width; -1 is
            // MATCH_PARENT.
            if (currentView is MultiFastGiftsView && toolbar != null) {
                val params = toolbar.layoutParams
                params?.width = -1
                toolbar.layoutParams = params
            }
        }
    }

    /**
     * Clears isShowing, unhooks giftIconView from its parent and returns it to the pool under the
     * type key; the field keeps its reference.
     */
    fun resetView(channel: DataChannel?) {
        isShowing = false
        giftIconView?.let { view ->
            val parent = view.parent
            if (parent is ViewGroup) {
                ViewUtils5.removeFrom(view, parent)
            }
        }
        if (giftIconView != null) {
            val type = if (channel?.cd0(FlagTrueStateC::class.java) == true) 1 else 2
            ObjectPool2.getInstance().release(type, giftIconView)
        }
    }

    override fun onMenuShown() {
    }

    override fun onMenuHidden() {
    }

    override fun onClick(v: View?) {
        // Clicks before show or after close do nothing; otherwise the active view handles them.
        if (!isShowing) return
        if (useSimpleView) {
            giftIconView?.performClick()
        } else {
            currentView?.performGiftClick()
        }
    }

    override fun onLongClick(v: View?): Boolean = false

    override fun refresh() {
        giftIconView?.setBottomColorStyle(BadgeStyle2.HIGHLIGHT)
        currentView?.setBottomColorStyle(BadgeStyle2.HIGHLIGHT)
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onChannelChanged(channel: DataChannel?) {
    }

    override fun isExpanded(): Boolean = true

    override fun setEnabledState(enabled: Boolean) {
    }

    override fun isAnimating(): Boolean = true

    override fun getDuration(): Long = 500L

    override fun getComponentType(): Int? = 168
}
