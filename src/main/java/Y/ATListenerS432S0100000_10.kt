/*
 * Routes touch events from one shared View.OnTouchListener to one of ten behaviours, picked by the
 * kind value fixed at construction. Each behaviour casts target to the type it expects. Most
 * branches act on the pointer going down (action 0) or up (action 1): they post work, open a
 * confirmation sheet or cancel a timer, then return false so the view still handles the event. The
 * swipe branch keeps its gesture state on the SwipeDismissLayout itself, recording the down
 * position and a dismissed flag. It returns true only once a horizontal drag passes 30 pixels.
 */
package Y

import X.AnimatingSwipeState
import X.BuilderDialog
import X.CoinTaskDialog
import X.DialogHelper
import X.InactiveSwipeState
import X.Interpolators
import X.OffsetSwipeState
import X.RtlHelper
import X.SettledSwipeState
import X.SheetTracker
import X.SheetTriggerViewHolder
import X.SheetTriggerViewHolder2
import X.SubscribeHelper
import X.SwipeDismissLayout
import X.SwipeState
import X.TextSheetBuilder
import X.TouchEventHandler
import X.ViewClickThrottle2
import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell2
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.stickercreation.fragment.VideoCreationTailFragment
import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeMessageList
import com.ss.android.ugc.tiktok.lite.R
import java.util.Timer
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * A kind outside 0 to 9 gives a listener that never consumes events. A target of the wrong type
 * throws ClassCastException on the first touch that reaches the cast.
 */
open class ATListenerS432S0100000_10(target: Any?, kind: Int) : View.OnTouchListener {
   // Selects which listener body runs for this instance.
   @JvmField
   val kind: Int = kind

   /**
    * Each branch reads this at event time, so reassigning it changes later behaviour without
    * rebuilding the listener.
    */
   @JvmField
   var target: Any? = target

   final override fun onTouch(view: View, event: MotionEvent): Boolean {
      return when (this.kind) {
         0 -> {
            // This runs on every event, before the action check, so the parent cannot intercept
            // the gesture while the finger is on the input field.
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == 1) {
               val assem: UISlotAssem = this.target as InputFieldAssem
               // The work runs only on ACTION_UP and is handed to HandlerHook.viewPost with the
               // content view instead of being done inside onTouch.
               HandlerHook.viewPost(assem.contentView, ARunnableS95S0100000_10(assem, 143))
            }
            false
         }
         1 -> {
            val layout = this.target as SwipeDismissLayout
            val state: SwipeState = layout.currentState
            // While no swipe is allowed or an animation is running, every event passes through
            // untouched, so a new drag cannot start over a running animation.
            if (state is InactiveSwipeState || state is AnimatingSwipeState) {
               return false
            }
            when (event.action) {
               0 -> {
                  // This stores the down position, which later MOVE events measure dx from.
                  // Clearing the flag lets each new gesture trigger at most once.
                  layout.restAlpha = event.rawX
                  layout.dismissed = false
               }
               // UP and CANCEL only clear the flag, so a drag that never passed the threshold just
               // ends.
               1, 3 -> layout.dismissed = false
               2 -> {
                  if (state is OffsetSwipeState && !layout.dismissed) {
                     // Example: a down at 100 and a move to 135 give |dx| 35 > 30. Any running
                     // translation is cancelled, and translationX slides back to 0 over 200 ms.
                     // The settled state is also handed to the animator listener.
                     if (Math.abs(event.rawX - layout.restAlpha) > 30.0f) {
                        layout.dismissed = true
                        val previous: ValueAnimator? = layout.translationAnimator
                        previous?.cancel()

                        val settled = SettledSwipeState(true)
                        // The state is switched before the animator starts, so events during the
                        // slide hit the early return above.
                        layout.currentState = AnimatingSwipeState(settled)
                        val animator = ValueAnimator.ofFloat(layout.translationX, 0.0f)
                        animator.setDuration(200L)
                        animator.setInterpolator(Interpolators.getDecelerate())
                        animator.addUpdateListener(AUListenerS245S0100000_10(layout, 1))
                        animator.addListener(AAListenerS261S0200000_10(layout, settled, 0))
                        animator.start()
                        // The animator is kept so that a later swipe can cancel it.
                        layout.translationAnimator = animator
                        return true
                     }
                     return false
                  }
                  if (state is SettledSwipeState && state.enabled && !layout.dismissed) {
                     val dx = event.rawX - layout.restAlpha
                     // Direction toward the leading edge depends on layout direction.
                     val towardEdge = if (RtlHelper.isRtl()) dx < 10.0f else dx > 10.0f
                     // Index -1 asks whether the list can still scroll toward its start in LTR,
                     // and RTL uses 1. Dismissal therefore begins only when the list already sits
                     // at its leading end.
                     val canScroll = if (RtlHelper.isRtl()) {
                        layout.recyclerView.canScrollHorizontally(1)
                     } else {
                        layout.recyclerView.canScrollHorizontally(-1)
                     }

                     // Both tests must hold, so in LTR dx must exceed 30. In RTL a dx of -35
                     // passes, being below 10 and 35 in magnitude. Setting dismissed first stops
                     // later MOVE events from calling startDismissing again.
                     if (towardEdge && !canScroll && Math.abs(dx) > 30.0f) {
                        layout.dismissed = true
                        layout.startDismissing()
                        return true
                     }
                  }
               }
            }
            false
         }
         2 -> {
            // This reads the view model's state and passes it, with the event and the cell, to
            // AwS369S0200000_10. The event is never consumed.
            SubscribeHelper.readState(
               (this.target as StickerSetContentCell).getStickerSetViewModel(),
               AwS369S0200000_10(event, this.target as StickerSetContentCell, 68)
            )
            false
         }
         3 -> {
            SubscribeHelper.readState(
               (this.target as StickerSetContentCell2).getStickerSetViewModel(),
               AwS369S0200000_10(event, this.target as StickerSetContentCell2, 69)
            )
            false
         }
         4 -> {
            // actionMasked 1 is ACTION_UP. Taps that ViewClickThrottle2 reports as rapid are
            // ignored.
            if (event.actionMasked == 1 && !ViewClickThrottle2.isRapidClick(view)) {
               val holder = this.target as SheetTriggerViewHolder
               val builder = TextSheetBuilder(holder.itemView.context)
               builder.setTitleRes(R.string.rr3)
               builder.setMessageRes(R.string.rqq)
               DialogHelper.setupConfirm(builder, AwS572S0100000_10(holder, 325))
               val dialog: BuilderDialog<TextSheetBuilder> = CoinTaskDialog(builder)
               // Only this branch registers the dialog with SheetTracker, while kind 5 shows its
               // dialog directly.
               SheetTracker.track(dialog, "49")
               dialog.show()
            }
            false
         }
         5 -> {
            if (event.actionMasked == 1 && !ViewClickThrottle2.isRapidClick(view)) {
               val holder = this.target as SheetTriggerViewHolder2
               val builder = TextSheetBuilder(holder.itemView.context)
               builder.setTitleRes(R.string.rr3)
               builder.setMessageRes(R.string.rqq)
               DialogHelper.setupConfirm(builder, AwS572S0100000_10(holder, 326))
               CoinTaskDialog(builder).show()
            }
            false
         }
         // The detector's own result decides whether the event is consumed.
         6 -> (this.target as GestureDetector).onTouchEvent(event)
         7 -> {
            // On ACTION_DOWN the fragment's refresh timer, if set, is cancelled, and nothing here
            // restarts it.
            if (event.action == 0) {
               val timer: Timer? = (this.target as VideoCreationTailFragment).refreshTimer
               timer?.cancel()
            }
            false
         }
         8 -> {
            (this.target as ChatCustomizeMessageList).getPreviewViewModel().touchedLiveData.setValue(true)
            // Returning true consumes every event, so the list's own touch handling never runs.
            true
         }
         9 -> {
            (this.target as TouchEventHandler).handleTouch(event)
            // The event is consumed whatever handleTouch does with it.
            true
         }
         else -> false
      }
   }
}
