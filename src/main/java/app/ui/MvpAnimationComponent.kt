/*
 * Shows a match MVP animation inside a widget's content view and plays it when either of two start
 * events arrives on the widget's data channel. onLoad must run first: it inflates the animation
 * layout, adds it to the container and subscribes to both events. onShow and dismiss only toggle
 * visibility and stop playback. onUnload calls VF2 with the same object that onLoad passed to YF2.
 */
package app.ui

import X._14sY
import X._154m
import android.animation.AnimatorSet
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationStartEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpStarAnimationStartEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MvpAnimationComponent(val onFinish: () -> Unit) : MatchWidgetController {
    var container: ViewGroup? = null
    var animationRoot: View? = null
    var animationFrame: AnimationFrameLayout? = null
    var animationView: _154m? = null
    var dataChannel: DataChannel? = null
    var animatorSet: AnimatorSet? = null

    override fun onLoad(widget: MatchBaseWidget) {
        dataChannel = widget.dataChannel
        container = widget.contentView?.findViewById(R.id.luv)

        val layoutInflater = ViewUtils5.layoutInflater(widget.context)
        animationRoot = ViewUtils5.inflate(layoutInflater, R.layout.h1v, null, false)
        animationFrame = animationRoot?.findViewById(R.id.bkl)
        animationView = animationRoot?.findViewById(R.id.n9e)
        // Listeners and any running playback are cleared before the view is added, so it stays
        // idle until an event arrives.
        animationView?.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        container?.addView(animationRoot)

        // Greater than 26 means API 27 and up use the hardware render mode; older releases keep
        // the default.
        if (Build.VERSION.SDK_INT > 26) {
            animationView?.setRenderMode(_14sY.HARDWARE)
        }

        Logger20.info("MvpAnimationComponent", "MvpAnimation onLoad")
        // Both events run the same playAnimation call on the one animation view.
        dataChannel?.YF2(BattleMvpAnimationStartEvent::class.java, this) { animationView?.playAnimation() }
        dataChannel?.YF2(BattleMvpStarAnimationStartEvent::class.java, this) { animationView?.playAnimation() }
    }

    override fun onBattleInfo(response: BattleInfoResponse) {
    }

    override fun onShow(matchModel: LiveMatchModel) {
        Logger20.debug("MvpAnimationComponent", "show")
        animationView?.removeAllAnimatorListeners()
        animationView?.cancelAnimation()
        // 0 and 8 are View.VISIBLE and View.GONE; onShow makes the container visible before the
        // animation view, and dismiss hides them in reverse order.
        container?.let { ViewUtils5.setVisibility(0, it) }
        animationView?.let { ViewUtils5.setAnimationViewVisibility(0, it) }
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    override fun dismiss() {
        Logger20.debug("MvpAnimationComponent", "dismiss")
        animationView?.removeAllAnimatorListeners()
        animationView?.cancelAnimation()
        animationView?.let { ViewUtils5.setAnimationViewVisibility(8, it) }
        container?.let { ViewUtils5.setVisibility(8, it) }
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    override fun reset() {
    }

    override fun onUnload() {
        Logger20.debug("MvpAnimationComponent", "onUnload")
        dataChannel?.VF2(this)
    }
}
