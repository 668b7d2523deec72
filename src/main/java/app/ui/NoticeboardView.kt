package app.ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.android.live.liveinteract.api.ShowNoticeBoardManagePanel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.common.NoticeboardStateChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS553S0100000_26

class NoticeboardView(context: Context, private val dataChannel: DataChannel, spotView: MultiGuestSpotView) : LayoutBizViewElement(context, dataChannel, spotView) {

    private val observer: (Unit) -> Unit by toDeferred(AwS420S0200000_26(this, spotView, 149))
    private val stateObserver: (Int) -> Unit by toDeferred(AwS553S0100000_26(this, 948))

    override fun getDataChannel(): DataChannel {
        return dataChannel
    }

    private val maskClickListener: View.OnClickListener? by toDeferred(AFwS205S0000000_26.`get$arr$`(376))
    private val clickListener: View.OnClickListener? by toDeferred(AwS420S0200000_26(this, spotView, 148))
    private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by toDeferred(AwS420S0200000_26(this, spotView, 150))
    val viewModel: GuestSpotActionMenu by toDeferred(AwS540S0100000_13(this, 903))

    override fun getElementType(): ElementType3 {
        return ElementType3.NOTICEBOARD_VIEW
    }

    override fun getLayoutId(): Int? {
        return if (isNoticeboardV1Enabled()) {
            // Only variants 2 and 3 of the AB label show the noticeboard layout
            val intValue = LiveAbLabelSetting.getIntValue("multi_guest_noticeboard_opt_v1")
            if (intValue != 2 && intValue != 3) {
                null
            } else {
                R.layout.hsg
            }
        } else if (!NoticeboardOptSwitch.isOptEnabled()) {
            null
        } else {
            R.layout.hsg
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver?.let {
            it.addOnGlobalLayoutListener(onGlobalLayoutListener)
            ViewTreeObserverRegistry.onListenerAdded(it, onGlobalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        dataChannel.observeEvent(this, ShowNoticeBoardManagePanel::class.java, observer)
        dataChannel.observe(this, NoticeboardStateChangeEvent::class.java, stateObserver)
        findViewById<View>(R.id.ngn)?.let {
            ViewUtils5.bindClick(maskClickListener, it)
        }
        // The extra wrapper is only applied when its switch is on; the tracking wrapper always is
        val listener = clickListener?.let {
            TrackingClickListener(
                if (ClickWrapperSwitch.enabled) ClickListenerWrapper(it) else it
            )
        }
        if (OfflineChecker.offline.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this)
        }
        setOnClickListener(listener)
    }

    override fun onDetachedFromWindow() {
        val viewModel = this.viewModel
        try {
            viewModel.pendingId?.let { FragmentNavigator3.run(it) }
        } catch (throwable: Throwable) {
            Logger26.error("NoticeboardBizViewModel", throwable.message.toString())
        }
        viewTreeObserver?.let {
            it.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            ViewTreeObserverRegistry.onListenerRemoved(it, onGlobalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        super.onDetachedFromWindow()
    }

}
