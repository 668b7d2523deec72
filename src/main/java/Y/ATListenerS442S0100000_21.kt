/*
 * Dispatches one touch listener over an integer kind, casting the untyped target to the holder
 * that kind expects and reacting to a single touch phase. Kinds 0 and 1 report a press, 2 feeds
 * every event to a gesture detector, 3 collapses an expanded sheet on outside touches, 4 pulses an
 * icon's scale, and 5 and 6 open a search panel once on release. The returned Boolean decides
 * consumption: kinds 2 and 3 return true, and all others return false so the view's own handling
 * still runs.
 */
package Y

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import app.ui.AnimationFactory
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EffectPanelController3
import app.ui.IconBuilder
import app.ui.IconColorType
import app.ui.IconHolder6
import app.ui.SearchBarPresenter
import app.ui.SearchInputPresenter
import app.ui.SearchServiceDelegate
import app.ui.SheetState6
import app.ui.ShootParamsHolder
import app.ui.SugViewHolder
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Touch listener shared by several screens; [kind] selects the behaviour applied to [target].
 */
class ATListenerS442S0100000_21(var target: Any?, val kind: Int) : View.OnTouchListener {
    /**
     * Most branches cast target only inside the action they react to, but kind 2 casts on every
     * event, so a wrong target type fails there at once.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean = when (kind) {
        0 -> {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                (target as SugViewHolder).sugCallback?.onTouchDown()
            }
            // Returning false leaves the touch to the view, so its click handling still fires.
            false
        }
        1 -> {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // The creation id, shoot way and enter-from values come from three separate
                // shootParams() calls on the holder.
                SearchServiceDelegate.instance.shootService().logTouchDown((target as ShootParamsHolder).shootParams().creationId(), (target as ShootParamsHolder).shootParams().shootWay, (target as ShootParamsHolder).shootParams().enterFrom())
            }
            false
        }
        2 -> {
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                // On the first pointer, parents are told not to intercept, so a scrolling ancestor
                // cannot take the rest of the gesture from the detector.
                view.parent?.requestDisallowInterceptTouchEvent(true)
            }
            (target as GestureDetector).onTouchEvent(motionEvent)
            // Consuming every event keeps MOVE and UP arriving here, whatever the detector
            // returns.
            true
        }
        3 -> {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                with(target as EffectPanelController3) {
                    if (bottomSheetBehavior?.state == 3) {
                        // If R.id.fdf is not found, the rect stays empty and contains() is false
                        // for every point, so any touch collapses the panel.
                        val viewRange = Rect()
                        findViewById<View>(R.id.fdf)?.getGlobalVisibleRect(viewRange)
                        // A touch outside the expanded panel collapses it
                        if (!viewRange.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())) {
                            panelViewModel().setState(SheetState6.COLLAPSED)
                        }
                    }
                }
            }
            // Consumes every touch, including ones that change nothing.
            true
        }
        4 -> {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val set = AnimationSet(true)
                    // Scales from 1.0 to 1.2 about the view's centre, so a 40 px icon grows to 48
                    // px over 100 ms.
                    val scaleAnimation = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    scaleAnimation.duration = 100
                    // fillAfter keeps the icon enlarged after the run until another animation
                    // replaces it.
                    set.fillAfter = true
                    set.addAnimation(scaleAnimation)
                    (target as IconHolder6).iconImgView.startAnimation(set)
                }
                // Any movement starts the scale-back early, replacing the held enlargement.
                MotionEvent.ACTION_MOVE -> {
                    (target as IconHolder6).iconImgView.startAnimation(AnimationFactory.scaleBackAnimation())
                }
                MotionEvent.ACTION_UP -> {
                    (target as IconHolder6).iconImgView.startAnimation(AnimationFactory.scaleBackAnimation())
                }
            }
            false
        }

        5 -> {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                with(target as SearchInputPresenter) {
                    // The shown flag limits setup to the first release, so later releases only
                    // return false.
                    if (!shown) {
                        shown = true
                        ViewUtils5.setVisibility(0, contentView)
                        viewModel().loadData()
                        // Posting to the edit text delays that work until after the view's pending
                        // layout and message queue.
                        HandlerHook.viewPost(editText, ARunnableS106S0100000_21(this, 69))
                        if (updateLayout) {
                            layoutHelper.update(true)
                        }
                        // With no activity, keyboardListener becomes null and the setListener call
                        // below is skipped.
                        keyboardListener = activity?.let { SoftKeyBoardListener(it, null) }
                        keyboardListener?.setListener(helper)
                        // Observers hear that the panel is visible only after it has been set up.
                        visibilityFlow.onNext(true)
                    }
                }
            }
            false
        }

        6 -> {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                with(target as SearchBarPresenter) {
                    // Guarded like kind 5, so this setup runs on the first release only.
                    if (!shown) {
                        shown = true
                        ViewUtils5.setVisibility(0, contentView)
                        viewModel().loadData()
                        searchBar?.editTextView?.let { it1 ->
                            HandlerHook.viewPost(it1, ARunnableS87S0200000_21(it1, this, 19))
                        }
                        searchBar?.setStartAction(IconBuilder().apply {
                            setColorType(IconColorType.SECONDARY)
                            iconId = R.raw.icon_chevron_left_ltr
                            iconView?.setIconRes(R.raw.icon_chevron_left_ltr)
                            // Two 10 dp and two 5 dp paddings, each converted to pixels and
                            // rounded before use.
                            setPadding(DimensionUtils2.roundToInt(DpConverter2.fromDp(10)), DimensionUtils2.roundToInt(DpConverter2.fromDp(10)), DimensionUtils2.roundToInt(DpConverter2.fromDp(5)), DimensionUtils2.roundToInt(DpConverter2.fromDp(5)))
                            // The same listener is stored on the builder and set on its icon view
                            // when that view exists.
                            val clickListener = ACListenerS124S0100000_5(AwS583S0100000_21(this@with, 437), 101)
                            onClickListener = clickListener
                            iconView?.let { ViewUtils5.setClickListener(it, clickListener) }
                        })
                        keyboardListener = activity?.let { SoftKeyBoardListener(it, null) }
                        keyboardListener?.setListener(stateHelper)
                        visibilityFlow.onNext(true)
                    }
                }
            }
            false
        }

        else -> {
            // Unknown kinds ignore the touch and leave it unconsumed.
            false
        }
    }
}
