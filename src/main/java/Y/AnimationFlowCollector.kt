/*
 * Routes each emitted value to one of twelve handlers chosen by the fixed dispatcher code, and
 * casts the shared target to the type that handler expects. Some branches pass a derived value on
 * to another _02e8 held as target. Others drive UI on a fragment or assem: they fade an indicator,
 * slide a pet view out or back, show a toast, set draft info or start a publish. Each animation
 * branch cancels the animator stored on the target before it replaces it. A dispatcher value with
 * no matching branch ignores the value.
 */
package Y

import X._02e8
import X.ActionHolder
import X.ActiveTouchState
import X.DimensionUtils
import X.DpConverter
import X.Interpolators
import X.MusicItem
import X.PetState
import X.RecommendMusicListUiState
import X.ToastBuilder
import X.TouchState
import X.ViewUtils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator

import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.fundraiser.FundraiserPageFragment
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorAssemV2
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import com.ss.android.ugc.aweme.theater.asset.ProfileAiTheaterAwemeListFragment
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListFragment
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo
import com.ss.android.ugc.tiktok.lite.R

// Several flow collectors merged into one class; [dispatcher] selects which body handles the value.
open class AnimationFlowCollector(
    @JvmField var target: Any,
    @JvmField val dispatcher: Int
) : _02e8<Any?> {
    /**
     * Because target is typed Any, a dispatcher paired with the wrong target type fails with a
     * ClassCastException at the first cast.
     */
    override suspend fun emit(value: Any?) {
        when (dispatcher) {
            // Here target is a lookup table: the value is the key, and the zero-argument function
            // stored under it runs; a missing key or a null entry does nothing.
            11 -> {
                ((target as Map<*, *>)[value] as Function0<*>?)?.invoke()
            }
            // Forwards only a Boolean: true when the value is an ActiveTouchState, false for
            // anything else, null included.
            10 -> {
                (target as _02e8<Any?>).emit(value is ActiveTouchState)
            }
            9 -> {
                val isVisible = value as Boolean
                val animator = (target as UnreadIndicatorAssemV2).indicatorAnimator
                // Cancelling first keeps an earlier fade from still changing alpha while the new
                // one runs.
                if (animator != null) {
                    animator.cancel()
                }
                // Starting from the current alpha lets an interrupted fade go on from where it
                // stopped; e.g. at alpha 0.4 with isVisible false it animates 0.4 to 1.0 over 100
                // ms.
                val startAlpha = (target as UnreadIndicatorAssemV2).getIndicatorLayout().alpha
                val endAlpha = if (isVisible) 0.0f else 1.0f
                val animator2 = ObjectAnimator.ofFloat((target as UnreadIndicatorAssemV2).getIndicatorLayout(), "alpha", startAlpha, endAlpha).apply {
                    duration = 100L
                    interpolator = Interpolators.createFadeInterpolator()
                }
                // The new animator is kept on the assem afterwards so the next emission can cancel
                // it.
                ViewUtils.startAnimator(animator2)
                (target as UnreadIndicatorAssemV2).indicatorAnimator = animator2
            }
            8 -> {
                val musicId = (value as MusicItem).id
                (target as _02e8<Any?>).emit(musicId)
            }
            7 -> {
                val selectedId = (value as RecommendMusicListUiState).selectedId
                (target as _02e8<Any?>).emit(selectedId)
            }
            // Forwards the item's id and info together as one Pair.
            6 -> {
                val musicItem = value as MusicItem
                (target as _02e8<Any?>).emit(Pair(musicItem.id, musicItem.info))
            }
            5 -> {
                val selectedId2 = (value as RecommendMusicListUiState).selectedId
                (target as _02e8<Any?>).emit(selectedId2)
            }
            4 -> {
                (value as Function1<Any?, *>).invoke((target as ActionHolder).actionContext)
            }
            3 -> {
                (target as CameoCloudDraftListFragment).presenter?.startPublish(1)
            }
            2 -> {
                val cameoDraftInfo = value as CameoDraftInfo
                (target as ProfileAiTheaterAwemeListFragment).setDraftInfo(cameoDraftInfo)
            }
            1 -> {
                // A TouchState slides the pet out, a PetState slides it back, and any other value
                // does nothing.
                if (value is TouchState) {
                    val animator = (target as StreakPetWidgetAssem).exitAnimator
                    if (animator != null) {
                        animator.cancel()
                    }
                    // The sign comes from comparing petY with half the layout width, and below
                    // that it is negative; e.g. if dpToPx turns petLayoutParams.width into 120 px,
                    // petY 50 with layout width 300 gives -120f.
                    val offset = if ((target as StreakPetWidgetAssem).petY < (target as StreakPetWidgetAssem).getMPetLayout().width / 2) -DimensionUtils.round(DpConverter.dpToPx((target as StreakPetWidgetAssem).petLayoutParams.width)).toFloat() else DimensionUtils.round(DpConverter.dpToPx((target as StreakPetWidgetAssem).petLayoutParams.width)).toFloat()
                    // Runs 250 ms from 0 to the offset after a 200 ms delay; each frame goes to an
                    // AnimatorUpdateListenerDispatcher bound to the assem.
                    val animator2 = ValueAnimator.ofFloat(0.0f, offset).apply {
                        duration = 250L
                        startDelay = 200L
                        interpolator = Interpolators.createMoveInterpolator()
                        addUpdateListener(AnimatorUpdateListenerDispatcher(target as StreakPetWidgetAssem, 60))
                        start()
                    }
                    (target as StreakPetWidgetAssem).exitAnimator = animator2
                } else if (value is PetState) {
                    val animator3 = (target as StreakPetWidgetAssem).exitAnimator
                    if (animator3 != null) {
                        animator3.cancel()
                    }
                    val petView = (target as StreakPetWidgetAssem).petView
                    // A missing petView counts as translation 0, so the animation then runs from 0
                    // to 0.
                    var currentTranslationX = petView?.translationX ?: 0.0f
                    // Animates from the current position back to 0 with no delay, so a slide-out
                    // cut short reverses from where it stopped.
                    val animator4 = ValueAnimator.ofFloat(currentTranslationX, 0.0f).apply {
                        duration = 250L
                        interpolator = Interpolators.createMoveInterpolator()
                        addUpdateListener(AnimatorUpdateListenerDispatcher(target as StreakPetWidgetAssem, 61))
                        start()
                    }
                    (target as StreakPetWidgetAssem).exitAnimator = animator4
                }
            }
            0 -> {
                // The value is ignored, and the toast text follows the view model's current
                // disableReason: 1 and 2 each have their own string, and any other reason falls
                // back to a third.
                val i = (target as FundraiserPageFragment).getPageViewModel().containerViewModel.value.disableReason
                if (i == 1) {
                    val toastBuilder = ToastBuilder(target as FundraiserPageFragment)
                    toastBuilder.setText(R.string.c98)
                    toastBuilder.show()
                } else if (i == 2) {
                    val toastBuilder = ToastBuilder(target as FundraiserPageFragment)
                    toastBuilder.setText(R.string.c97)
                    toastBuilder.show()
                } else {
                    val toastBuilder = ToastBuilder(target as FundraiserPageFragment)
                    toastBuilder.setText(R.string.c95)
                    toastBuilder.show()
                }
            }
        }
    }
}
