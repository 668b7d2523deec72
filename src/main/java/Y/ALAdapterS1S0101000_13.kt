/*
 * Reacts to animation start and end for a streak pet widget and for the loading view of a series
 * purchase summary, with `$r8$classId` picking the branch and r8param / r8param2 carrying the
 * target object and an integer. Ids 0 to 2 cast r8param to StreakPetWidgetAssem, id 3 casts it to
 * SeriesPurchaseSummaryFragment, and a wrong type for the id throws ClassCastException. For id 3
 * the start callback makes the loading view visible at alpha 0, and the end callback resizes it,
 * cancels the fragment's animation and restores alpha 1 and translationY 0. Any other id only runs
 * the base callbacks.
 */
package Y

import X.AttachInfoRecomputeHelper
import X.DimensionUtils2
import X.DpConverter2
import X.PetGestureExclusionRunnable
import X.ViewAttachTracker
import X.ViewHelper3
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ScrollView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesPurchaseSummaryFragment
import kotlin.jvm.internal.AwS24S0001000_13

// Several animator listeners merged into one class; the class id selects the behaviour.
public open class ALAdapterS1S0101000_13(@JvmField var r8param: Any?, @JvmField var r8param2: Int, @JvmField val `$r8$classId`: Int) : AnimatorListenerAdapter() {
    public final override fun onAnimationEnd(animation: Animator) {
        when(this.`$r8$classId`) {
            0 -> {
                // A null helper makes this branch do nothing.
                val streakPetHelper = (this.r8param as StreakPetWidgetAssem).streakPetHelper
                if (streakPetHelper != null) {
                    // The flag is true only when r8param2 equals offsetConfig.left converted from
                    // dp and rounded to pixels; for example, if the conversion yields 32 and
                    // r8param2 is 32 it is true, and 31 gives false.
                    streakPetHelper.updatePosition(true, this.r8param2 == DimensionUtils2.roundToPx(
                            DpConverter2.dpToPx((this.r8param as StreakPetWidgetAssem).offsetConfig.left)
                        ))
                }
            }
            // Ids 1 and 2 differ only in the second argument, 3 or 5, given with r8param2 to
            // AwS24S0001000_13.
            1 -> {
                val petView = (this.r8param as StreakPetWidgetAssem).getPetView()
                if (petView != null) {
                    ViewHelper3.updateLayoutParams(petView, AwS24S0001000_13(this.r8param2, 3))
                }

                // The pet view is fetched again rather than reused, and the gesture runnable is
                // posted even when the layout update above was skipped.
                val assem = this.r8param as StreakPetWidgetAssem
                val petView2 = assem.getPetView()
                if (petView2 != null) {
                    HandlerHook.viewPost(petView2, PetGestureExclusionRunnable(assem))
                }
            }
            2 -> {
                val petView3 = (this.r8param as StreakPetWidgetAssem).getPetView()
                if (petView3 != null) {
                    ViewHelper3.updateLayoutParams(petView3, AwS24S0001000_13(this.r8param2, 5))
                }

                val assem2 = this.r8param as StreakPetWidgetAssem
                val petView4 = assem2.getPetView()
                if (petView4 != null) {
                    HandlerHook.viewPost(petView4, PetGestureExclusionRunnable(assem2))
                }
            }
            // r8param2 here is the height in pixels for the loading view.
            3 -> {
                val seriesPurchaseSummaryFragment = this.r8param as SeriesPurchaseSummaryFragment
                val loadingView = seriesPurchaseSummaryFragment.loadingView
                if (loadingView != null) {
                    val layoutParams = loadingView.layoutParams
                    if (layoutParams != null) {
                        // Writing the field alone does not relayout the view, so requestLayout
                        // below is needed for the new height to show.
                        layoutParams.height = this.r8param2
                    }
                }

                val loadingView2: ScrollView? = seriesPurchaseSummaryFragment.loadingView
                if (loadingView2 != null) {
                    loadingView2.requestLayout()
                }

                // After cancelAnimation, alpha and translationY are set to their final values so
                // the view ends opaque and in place however far the animation got.
                seriesPurchaseSummaryFragment.cancelAnimation()
                val loadingView3 = seriesPurchaseSummaryFragment.loadingView
                if (loadingView3 != null) {
                    ViewAttachTracker.trackView(loadingView3)
                    loadingView3.alpha = 1f
                }

                val loadingView4 = seriesPurchaseSummaryFragment.loadingView
                if (loadingView4 != null) {
                    ViewAttachTracker.trackView(loadingView4)
                    loadingView4.translationY = 0f
                }

                val loadingView5 = seriesPurchaseSummaryFragment.loadingView
                if (loadingView5 != null) {
                    // The old visibility is read before the change so onVisibilityChanged receives
                    // both the previous and the new value.
                    val visibility = loadingView5.visibility
                    loadingView5.visibility = View.VISIBLE
                    AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.VISIBLE, loadingView5)
                }
            }
            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    public final override fun onAnimationStart(animation: Animator) {
        // The false branch is the id 3 case.
        when(this.`$r8$classId` != 3) {
            false -> {
                val seriesPurchaseSummaryFragment = this.r8param as SeriesPurchaseSummaryFragment
                val loadingView = seriesPurchaseSummaryFragment.loadingView
                if (loadingView != null) {
                    ViewAttachTracker.trackView(loadingView)
                    // The view becomes visible but fully transparent, so it does not appear at
                    // full opacity when the animation starts.
                    loadingView.alpha = 0f
                }

                val loadingView2 = seriesPurchaseSummaryFragment.loadingView
                if (loadingView2 != null) {
                    val visibility = loadingView2.visibility
                    loadingView2.visibility = View.VISIBLE
                    AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.VISIBLE, loadingView2)
                }
            }
            true -> {
                super.onAnimationStart(animation)
            }
        }
    }
}
