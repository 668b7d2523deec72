package Y

import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.AdViewController
import app.ui.AnimationHelper3
import app.ui.CaptureOverlayController
import app.ui.FocusMode2
import app.ui.HighlightViewHolder3
import app.ui.MultiAnimationListener2
import app.ui.MusicEventTracker
import app.ui.PlayerControlView3
import app.ui.PlayerState8
import app.ui.PlayerState9
import app.ui.PlayerStates
import app.ui.PlayerView5
import app.ui.TouchDataChannelLayout
import app.ui.TouchDownHandler
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget
import com.bytedance.android.livesdk.broadcast.PreviewHideKeyboardEvent
import com.bytedance.ies.xelement.input.LynxBaseInputView
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AFwS215S0000000_34

public class ATListenerS452S0100000_34(
    val target: Any,
    val kind: Int,
) : View.OnTouchListener {

    // Several touch handlers share this class; [kind] picks the one to run.
    override fun onTouch(
        view: View?,
        event: MotionEvent?,
    ): Boolean =
        when (kind) {
            0 -> onTouch0(view, event)
            1 -> onTouch1(view, event)
            2 -> onTouch2(view, event)
            3 -> onTouch3(view, event)
            4 -> onTouch4(view, event)
            5 -> onTouch5(view, event)
            6 -> onTouch6(view, event)
            7 -> onTouch7(view, event)
            8 -> onTouch8(view, event)
            9 -> onTouch9(view, event)
            10 -> onTouch10(view, event)
            11 -> onTouch11(view, event)
            12 -> onTouch12(view, event)
            13 -> onTouch13(view, event)
            else -> false
        }

    public fun onTouch0(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        val layout = target as TouchDataChannelLayout
        layout.requestFocus()
        val it = layout.dataChannel
        if (it != null) {
            it.sendEvent(PreviewHideKeyboardEvent::class.java)
        }
        return false
    }

    public fun onTouch1(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        if (event!!.actionMasked == MotionEvent.ACTION_UP) {
            (target as View).performClick()
        }
        return false
    }

    public fun onTouch2(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            (target as TouchDownHandler).onTouchDown()
        }
        return false
    }

    public fun onTouch3(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        val control = target as PlayerControlView3
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> control.onPressed()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (PlayerStates.playerState == PlayerState9.PLAYER_START) {
                    control.scheduleDelayed(3000L)
                }
        }
        return false
    }

    public fun onTouch4(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        val control = target as PlayerControlView3
        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (!control.needShowMask) {
                    control.hideMask()
                } else {
                    control.scheduleDelayed(0)
                }
        }
        return false
    }

    public fun onTouch5(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val panel = target as CutMusicPanel
            val checked = panel.toggleButton?.isChecked ?: false
            panel.onToggle?.invoke(!checked)
        }
        return false
    }

    public fun onTouch6(
        view: View?,
        event: MotionEvent?,
    ): Boolean =
        (target as AdViewController).touchDelegate?.onTouchEvent(event!!) ?: false

    public fun onTouch7(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        val inputView = target as LynxBaseInputView
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                view!!.parent.requestDisallowInterceptTouchEvent(true)
                inputView.downY = event.y
                inputView.downScrollY = view.scrollY
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view!!.parent.requestDisallowInterceptTouchEvent(false)
                inputView.downY = 0.0f
                inputView.hasScrolled = Math.abs(view.scrollY - inputView.downScrollY) > 10
            }

            // Hand the gesture back to the parent once the inner view cannot scroll further.
            MotionEvent.ACTION_MOVE ->
                if ((!inputView.scrollTarget!!.canScrollVertically(1) && event.y < inputView.downY) ||
                    (!inputView.scrollTarget!!.canScrollVertically(-1) && event.y > inputView.downY)
                ) {
                    view!!.parent.requestDisallowInterceptTouchEvent(false)
                }
        }
        return false
    }

    public fun onTouch8(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val playerView = target as PlayerView5
                playerView.pressed = true
                AnimationHelper3.animateContainer(
                    playerView.containerFromXml,
                    ALAdapterS28S0100000_34(playerView, 59),
                    AUListenerS267S0100000_34(playerView, 172),
                )
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val playerView = target as PlayerView5
                val player = playerView.player
                if (player?.playerState == PlayerState8.PLAYER_START) {
                    playerView.scheduleDelayed(3000)
                }
            }
        }
        return false
    }

    public fun onTouch9(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val playerView = target as PlayerView5
                playerView.onMaskTap?.invoke()
                if (!playerView.needShowMask) {
                    AnimationHelper3.animateContainer(
                        playerView.containerFromXml,
                        ALAdapterS28S0100000_34(playerView, 60),
                        AUListenerS267S0100000_34(playerView, 173),
                    )
                } else {
                    playerView.scheduleDelayed(0)
                }
            }
        }
        return false
    }

    public fun onTouch10(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        val widget = target as PublicScreenWidget
        if (event!!.action == MotionEvent.ACTION_MOVE) {
            if (widget.listController.canFocus()) {
                widget.changeDisplayState(FocusMode2.FOCUS, true)
                widget.forcedFirstConsume = false
            }
        }
        widget.onTouch(event)
        return false
    }

    public fun onTouch11(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                val controller = target as CaptureOverlayController
                controller.animatedView.clearAnimation()
                controller.progressAnimator.dispatch(AFwS202S0000000_24.`get$arr$`(505))
                val animation = AnimationUtils.loadAnimation(controller.context, R.anim.bq)
                controller.animatedView.startAnimation(animation)
            }

            MotionEvent.ACTION_UP -> {
                val controller = target as CaptureOverlayController
                controller.animatedView.clearAnimation()
                val animation = AnimationUtils.loadAnimation(controller.context, R.anim.br)
                animation.setAnimationListener(MultiAnimationListener2(controller, 8))
                controller.animatedView.startAnimation(animation)
            }
        }
        return false
    }

    public fun onTouch12(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                val tracker = target as MusicEventTracker
                tracker.onPress(AFwS215S0000000_34.`get$arr$`(68))
                val animation = AnimationUtils.loadAnimation(tracker.viewContext, R.anim.bv)
                tracker.pressedView.startAnimation(animation)
            }

            MotionEvent.ACTION_UP -> {
                val tracker = target as MusicEventTracker
                tracker.onRelease(AFwS215S0000000_34.`get$arr$`(67))
                tracker.pressedView.clearAnimation()
            }
        }
        return false
    }

    public fun onTouch13(
        view: View?,
        event: MotionEvent?,
    ): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> (target as HighlightViewHolder3).scaleView.animate().scaleX(
                0.9f,
            ).scaleY(0.9f).setDuration(50).start()

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                (target as HighlightViewHolder3).scaleView.animate().scaleX(
                    1.0f,
                ).scaleY(1.0f).setDuration(50).start()
        }
        return false
    }
}
