/*
 * Moves a back button view into the content area of a resumed dialog or hybrid fragment and puts
 * it back when that fragment goes away. onFragmentResumed picks at most one fragment to host the
 * button. restoreBackButton, reached from the pause or detach callback of that fragment,
 * unregisters the listener and returns the view to container. attachedFragment is the state that
 * links these steps.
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

class BackButtonFragmentCallbacks(
    val matchActivityContent: Boolean,
    val container: ViewGroup,
    val backButtonView: View,
    val service: EcUgBackButtonServiceOfficial,
    val pageType: String,
    val reportParams: Map<String, Any>,
    val buttonState: ActivityButtonState
) : FragmentLifecycleCallbacks2() {

    var attachedFragment: Fragment? = null

    fun restoreBackButton(fragmentManager: FragmentManager) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
        attachedFragment = null
        // When the button state is not shown, the view stays where it is; only the listener and
        // attachedFragment are cleared.
        if (!buttonState.state.isShown()) return

        (backButtonView.parent as? ViewGroup)?.let { AppUtils.removeSelfView(backButtonView, it) }
        container.addView(backButtonView)
        service.applyButtonMargins(backButtonView, pageType)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Once a fragment hosts the button, later resumes are ignored until the button is
        // restored.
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
            // A View can have only one parent, so the button leaves container before addView,
            // which would otherwise throw.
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

        // A resumed fragment that cannot host the button ends the listening, because the callbacks
        // unregister on the first miss.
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
        // A paused fragment that is no longer added is being removed, so the button is restored
        // here without waiting for detach. attachedFragment is then null, so the later detach does
        // nothing.
        if (f == attachedFragment && !f.isAdded) {
            restoreBackButton(fm)
        }
    }
}
