package app.touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.ui.AbilityRegistry
import app.ui.AutoPostLivingUtils
import app.ui.AutoPostVideoHolder
import app.ui.FlingGestureListener
import app.ui.OverlayAnimationListener
import app.ui.OverlayController
import app.ui.TemplateMdpViewHolder
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.ICommentMentionAssemAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24

open class FeedTouchListener(

    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : View.OnTouchListener {
    constructor(v: RefactorKeyboardPanelV2, kind: Int) : this(
        GestureDetector(
            v.getPanelContext(), FlingGestureListener(
                v, 3
            )
        ), v, kind
    )

    final override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
        0 -> {
            val holder = target as OverlayController
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    val localAlertOverlay = extra as ViewGroup
                    val listener = holder.tapListener
                    localAlertOverlay.clearAnimation()
                    listener?.onEvent(AFwS202S0000000_24.`get$arr$`(505))
                    localAlertOverlay.startAnimation(
                        AnimationUtils.loadAnimation(
                            holder.context, R.anim.bq
                        )
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val localAlertOverlay = extra as ViewGroup
                    localAlertOverlay.clearAnimation()
                    val animation = AnimationUtils.loadAnimation(holder.context, R.anim.br)
                    animation.setAnimationListener(OverlayAnimationListener(holder, 0))
                    localAlertOverlay.startAnimation(animation)
                }
            }
            false
        }

        1 -> {
            val holder = target as OverlayController
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    val localAlertOverlay = extra as ViewGroup
                    val listener = holder.pressListener
                    localAlertOverlay.clearAnimation()
                    listener?.onEvent(AFwS202S0000000_24.`get$arr$`(505))
                    localAlertOverlay.startAnimation(
                        AnimationUtils.loadAnimation(
                            holder.context, R.anim.bq
                        )
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val localAlertOverlay = extra as ViewGroup
                    localAlertOverlay.clearAnimation()
                    val animation = AnimationUtils.loadAnimation(holder.context, R.anim.br)
                    animation.setAnimationListener(OverlayAnimationListener(holder, 0))
                    localAlertOverlay.startAnimation(animation)
                }
            }
            false
        }

        2 -> {
            val holder = target as AutoPostVideoHolder
            val consumed = holder.gestureDetector.onTouchEvent(event!!)
            when (event.action) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val autoPostVideoHolder = target as AutoPostVideoHolder
                    if (autoPostVideoHolder.isLongPressing) {
                        autoPostVideoHolder.isLongPressing = false
                        autoPostVideoHolder.playerControlListener?.let { cell ->
                            cell.videoBox.also { videoBoxView ->
                                // Back to normal speed: hide the speed hint and show the regular controls again
                                if (!videoBoxView.isPaused) {
                                    videoBoxView.getPlayer()?.setSpeed(1.0f)
                                    ViewVisibilityUtils.setInvisible(cell.controller.speedHintIcon)
                                    ViewVisibilityUtils.setInvisible(cell.controller.speedHintText)
                                    AutoPostLivingUtils.showView(cell.controller.bottomBar)
                                    AutoPostLivingUtils.showView(cell.controller.topBar)
                                }
                            }
                        }
                        (extra as View).parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            consumed
        }

        3 -> {
            val mentionAssem = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(extra as RefactorKeyboardPanelV2),
                ICommentMentionAssemAbility::class.java, null
            )
            event?.let { (target as GestureDetector).onTouchEvent(it) }
            mentionAssem?.shouldConsumeTouch() ?: false
        }

        4 -> {
            val holder = target as TemplateMdpViewHolder
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> holder.descClickListener?.onClickTopDesc(
                    holder.item,
                    extra as View
                )
            }
            false
        }

        else -> false
    }
}
