/*
 * Computes a margin for an element and applies it through a ConstraintProperty, with seven scene
 * observers attached to this instance at construction. resolveMultiLive picks a margin from
 * modeState and baseMargin, publishes it on the host data channel, then calls resolveConstraint.
 * On a landscape pad, resolveConstraint may replace that margin using the video rectangle and pad
 * screen width. It writes to the property only when the margin has changed.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.android.live.BarrageAdjustmentEvent
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel
import com.bytedance.android.live.room.PadMultiScreenWidthChannel
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS579S0100000_17

class NormalInteractGuidelineSpec(
    host: LiveRoomWidgetContext,
    visibilityListener: VisibilityListener24
) : ElementSpecImpl(R.id.orh) {

    /**
     * Margin chosen by the most recent resolve call; zero hides the element.
     */
    var resolvedMargin = 0
    var baseMargin = 0
    var modeState: ReportParams3? = null
    var lastMargin = 0
    val host: LiveRoomWidgetContext
    val visibilityListener: (Boolean) -> Unit

    init {
        this.host = host
        this.visibilityListener = visibilityListener
        host.getContext().getResources().getDimensionPixelSize(R.dimen.aq4)

        addSceneObserver(MultiLiveRTCLayoutObserver(this))
        addSceneObserver(VoiceChatLayoutObserver3(this))
        addSceneObserver(GameLinkLayoutObserver(this))
        addSceneObserver(CrossRoomStateObserver4(this))
        addSceneObserver(VideoOrientationObserver2(this))
        addSceneObserver(MultiGuestV3RealSizeObserver(this))
        addSceneObserver(PadMultiScreenWidthObserver(this))

        onAttach(this, AwS579S0100000_17(this, 11))
    }

    fun resolveConstraint(property: ConstraintProperty) {
        // Only a landscape pad recomputes the margin; otherwise the last resolved margin is applied
        if (ServiceLocator12.getService(IHostPad::class.java).isPad() && ViewUtils.isLandscapeOrientation(ResourceUtils4.context)) {
            var margin = 0
            // Copies the channel's Rect so the offsetTo below leaves the stored value untouched;
            // when no Rect is present, margin stays 0.
            val videoSize = (this.host.getDataChannel().get(MultiGuestV3VideoViewRealSizeChannel::class.java) as Rect?)?.let { Rect(it) }

            if (videoSize != null) {
                val screenWidth = ResourceUtils4.getScreenWidth()
                val padMultiScreenWidth = this.host.getDataChannel().get(PadMultiScreenWidthChannel::class.java) as Float?
                val rightPadding = screenWidth - ResourceUtils4.dpToPx(padMultiScreenWidth?.toFloat() ?: 0.0f).toInt()

                if (videoSize.left == 0) {
                    // A rect with left 0 is treated as unplaced and centred: width 600 within 1200
                    // moves left to 300.
                    videoSize.offsetTo((rightPadding - videoSize.width()) / 2, videoSize.top)
                }

                if (videoSize.width() > videoSize.height()) {
                    // Video wider than tall reserves 375 dp: 1200 − 750 = 450 at density 2.
                    margin = rightPadding - ResourceUtils4.dpToPx(375.0f).toInt()
                } else {
                    // Otherwise the smaller of the space from the video's left edge and the 300 dp
                    // reserve is used: min(1200 − 300, 1200 − 600) = 600.
                    margin = minOf(
                        rightPadding - videoSize.left,
                        (rightPadding - ResourceUtils4.dpToPx(300.0f).toInt())
                    )
                }

                if (margin < 0) {
                    margin = 0
                }
            }

            this.resolvedMargin = margin
        }

        // An unchanged margin returns early, so visibility and margin are reapplied only on a
        // change.
        if (this.lastMargin == this.resolvedMargin) {
            return
        }

        this.lastMargin = this.resolvedMargin

        if (this.resolvedMargin == 0) {
            // Android visibility 8 (GONE) hides the element when the margin is zero, and 0
            // (VISIBLE) shows it.
            property.visibility(8)
        } else {
            property.visibility(0)
        }

        property.margin(2, this.resolvedMargin)

        Logger20.w(
            "NormalInteractDelegateGuidelineSpec",
            "resolveConstraint: $resolvedMargin"
        )
        property.apply()
    }

    fun resolveMultiLive(property: ConstraintProperty) {
        resolvedMargin = 0

        val currentMode = this.modeState?.mode

        // FLOATING_FIX uses baseMargin alone, and FLOATING adds host.floatingOffset only with a
        // positive count, e.g. 100 + 40 = 140; other modes give 0.
        if (currentMode == AudioStateHolder.FLOATING_FIX) {
            val baseMarginValue = this.baseMargin
            resolvedMargin = baseMarginValue
        } else if (currentMode == AudioStateHolder.FLOATING) {
            val state = this.modeState
            val count = state?.count ?: 0

            if (count > 0) {
                val baseMarginValue = this.baseMargin
                val floatingMarginOffset = this.host.floatingOffset
                resolvedMargin = baseMarginValue + floatingMarginOffset
            } else {
                resolvedMargin = 0
            }
        } else {
            resolvedMargin = 0
        }

        // Published before resolveConstraint, which can overwrite resolvedMargin on a landscape
        // pad, so the published and applied margins may differ.
        this.host.getDataChannel().put(
            BarrageAdjustmentEvent::class.java,
            resolvedMargin
        )

        Logger20.d(
            "NormalInteractDelegateGuidelineSpec",
            "resolveMultiLive rightMargin:$resolvedMargin"
        )
        resolveConstraint(property)
    }
}
