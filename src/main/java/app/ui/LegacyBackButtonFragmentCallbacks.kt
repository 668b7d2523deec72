/*
 * Hosts a shared back button inside the content view of a resumed DialogFragment, or of a
 * SparkFragment or ECBaseFragment when matchActivityContent is set, and returns it to container
 * afterwards. attachedFragment records the single hosting fragment. The pause and detach callbacks
 * for that fragment call restoreBackButton, which unregisters these callbacks and, only if the
 * button state is shown, re-adds the view to container and reapplies its margins.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.hybrid.spark.page.SparkFragment
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial

class LegacyBackButtonFragmentCallbacks(
    val matchActivityContent: Boolean,
    val container: ViewGroup,
    val backButtonView: View,
    val service: EcUgBackButtonServiceOfficial,
    val pageType: String,
    val reportParams: Map<String, Any>,
    val buttonState: ActivityButtonState,
) : FragmentLifecycleCallbacks2() {

    var attachedFragment: Fragment? = null

    fun restoreBackButton(fragmentManager: FragmentManager) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
        attachedFragment = null
        if (!buttonState.state.isShown()) return

        (backButtonView.parent as? ViewGroup)?.let { AppUtils.removeSelfView(backButtonView, it) }
        container.addView(backButtonView)
        service.applyButtonMargins(backButtonView, pageType)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Only one fragment hosts the button at a time; other fragments resuming meanwhile are
        // skipped.
        if (attachedFragment != null) return

        val targetContainer = when {
            f is DialogFragment -> f.dialog?.findViewById<View>(android.R.id.content)
            matchActivityContent && (f is SparkFragment || f is ECBaseFragment) -> {
                f.activity?.findViewById<View>(android.R.id.content)
            }
            else -> null
        }

        if (targetContainer is ViewGroup) {
            attachedFragment = f
            // addView throws if the child already has a parent, so the button is first taken out
            // of container.
            AppUtils.removeSelfView(backButtonView, container)
            targetContainer.addView(backButtonView)

            EcUgAb135.backButtonMarginValue.observe(
                f,
                BackButtonMarginObserver(
                    service,
                    pageType,
                    backButtonView
                )
            )

            service.reportButtonShow(reportParams, false)
        }

        // Registration lasts only until the first resumed fragment that offers no ViewGroup
        // target, so a non-matching fragment stops all further attempts.
        if (attachedFragment == null) {
            fm.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        if (f == attachedFragment) {
            restoreBackButton(fm)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (f == attachedFragment && !f.isAdded) {
            restoreBackButton(fm)
        }
    }
}
