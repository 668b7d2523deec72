/*
 * Plays an ad video inside a full-size TextureView that this layout element adds to itself. playAd
 * creates the texture view and an AdPlayerImpl on first use. It then hands them the ad parameters,
 * whether the current user is the anchor, and a callback wrapping this view. stopAd releases the
 * player and removes the texture view, so the next playAd starts fresh. While attached, the
 * element observes four ad start/stop events on its data channel, and on detach it releases the
 * player and broadcasts MultiGuestAdStopEvent.
 */
package app.ui

import android.content.Context
import android.view.TextureView
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.MultiGuestAdStopEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStopPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStopPlayAdEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS575S0100000_13

class AdPlayerView(context: Context, dataChannel: DataChannel, linkSpotView: MultiGuestSpotView) : LayoutBizViewElement(context, dataChannel, linkSpotView) {

    var adPlayerImpl: AdPlayerImpl? = null

    var textureView: TextureView? = null

    private val dataChannel: DataChannel = dataChannel

    /**
     * Playback happens only when the URL is non-empty and both play count and duration are
     * positive. For example, adPlayTimes 0 or adDuration 0 returns without doing anything.
     */
    fun playAd(adId: String?, adPlayTimes: Int, adDuration: Int, seekTime: Float, adUrl: String) {
        if (adUrl.length != 0 && adPlayTimes > 0 && adDuration > 0) {
            if (textureView == null) {
                // The view is created only when a context exists. The -1, -1 layout params
                // (MATCH_PARENT) make it fill this frame.
                textureView = if (context != null) TextureView(context) else null
                textureView?.let { ViewUtils5.applyLayoutParams(it, FrameLayout.LayoutParams(-1, -1)) }
            }
            textureView?.let { view ->
                if (view.parent == null) addView(view)
                if (adPlayerImpl == null) {
                    adPlayerImpl = AdPlayerImpl()
                }
                // The anchor flag falls back to false when the channel holds no value or holds
                // null.
                adPlayerImpl?.play(view, adId, dataChannel.get(UserIsAnchorChannel::class.java) as Boolean? ?: false, adUrl, adPlayTimes, adDuration, seekTime, AdPlayerCallback(this))
            }
        }
    }

    fun stopAd() {
        // The player is dropped before the view is removed, so the two are always recreated
        // together on the next play.
        adPlayerImpl?.release()
        adPlayerImpl = null
        textureView?.let { view ->
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, view)
            removeView(view)
            textureView = null
        }
    }

    override fun getDataChannel(): DataChannel {
        return dataChannel
    }

    override fun getElementType(): ElementType3 {
        return ElementType3.AD
    }

    public override fun getLayoutId(): Int? {
        return null
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each event type gets its own listener instance bound to this view, and all of them are
        // registered on every attach.
        dataChannel.observeEvent(this, MultiGuestStartPlayAdEvent::class.java, AwS575S0100000_13(this, 986))
        dataChannel.observeEvent(this, MultiGuestStopPlayAdEvent::class.java, AwS575S0100000_13(this, 987))
        dataChannel.observeEvent(this, MultiGuestAudienceStartPlayAdEvent::class.java, AwS575S0100000_13(this, 988))
        dataChannel.observeEvent(this, MultiGuestAudienceStopPlayAdEvent::class.java, AwS575S0100000_13(this, 989))
    }

    public override fun onDetachedFromWindow() {
        // Detach releases the player but leaves the texture view attached. It then posts
        // MultiGuestAdStopEvent so other listeners learn the ad stopped.
        adPlayerImpl?.release()
        adPlayerImpl = null
        dataChannel.post(MultiGuestAdStopEvent::class.java)
        super.onDetachedFromWindow()
    }
}
