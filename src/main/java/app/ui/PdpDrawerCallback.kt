/*
 * Runs the same left-swipe-to-shop gesture as the widget callback, but driven from PdpBodyAssem.
 * The view held by loadingLazy follows the swipe, swipePending guards the one-time bind, and a
 * committed end opens the shop through the assem's view model before the view animates back.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import kotlin.jvm.internal.AwS580S0100000_18

class PdpDrawerCallback(@JvmField val assem: PdpBodyAssem) : SwipeListener {

    override fun onSwipeProgress(f: Float) {
        // Both casts must hold for the view in loadingLazy. With f=0.25 on a view 200 px wide, it
        // moves to -50.
        ViewUtils5.translateX(assem.loadingLazy.value as LinearLayout, -f * (assem.loadingLazy.value as View).width)
    }

    override fun onSwipeEnd(z: Boolean) {
        if (z) {
            val context = assem.getContext_2() ?: return
            val pdpViewModel = assem.getPdpViewModel()
            pdpViewModel?.openShop(context)
            assem.animateRotation(180.0f, 0.0f)
        }
        // Reset after the end so that the next committed start binds again.
        assem.swipePending = false
        (assem.loadingLazy.value as View).animate().translationX(0.0f).setDuration(300L).start()
    }

    override fun onSwipeStart(z: Boolean) {
        // The context is needed for the vibration; without it the start is ignored entirely,
        // including the icon rotation.
        val context = assem.getContext_2() ?: return
        if (z) {
            if (!assem.swipePending) {
                assem.swipePending = true
                ViewEventBinder3.bind(
                    FragmentUtils.fragmentOf(assem) as ECBaseFragment?,
                    PdpEmptyOptions(),
                    AwS580S0100000_18(assem, 62),
                )
            }
            VibratorHelper2(context).playPattern(0)
            assem.animateRotation(0.0f, 180.0f)
            return
        }
        assem.animateRotation(180.0f, 0.0f)
    }
}
