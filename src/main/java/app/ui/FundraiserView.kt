/*
 * Hosts fundraiser content in a FrameLayout and ties a donation event listener to a
 * LifecycleOwner. After setLifecycleOwner registers the view as an observer, ON_CREATE builds a
 * DonationEventListener wired to a FundraiserDonationListener for this view and starts it.
 * ON_DESTROY releases that listener. Detaching from the window tears down the same listener,
 * removes the tagged Spark fragment, unregisters from the owner and drops held references.
 * updateOrganization compares incoming ids with the last known ones and asks the view model to
 * rebuild its detail state.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.hybrid.spark.page.SparkFragment
import com.ss.android.ugc.aweme.compliance.api.model.Organization
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel

class FundraiserView(context: Context) : FrameLayout(context, null, 0), LifecycleEventObserver {
    var eventListener: DonationEventListener? = null
    var fragmentManager: FragmentManager? = null
    var lastFundraiserId: String = ""
    var pendingFundraiserId: String = ""
    var pendingOrgId: String = ""
    var retryCount: Int = 0
    var fragment: SparkFragment? = null
    var viewModel: FundraiserContainerViewModel? = null
    var lastOrgId: String = ""
    var dirty: Boolean = false
    var boundOwner: LifecycleOwner? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // commit is asynchronous, so the fragment is removed when the manager runs pending
        // transactions, not within this call.
        fragmentManager?.let { fm ->
            val tag = "EditFundraiserSparkFragment"
            fm.findFragmentByTag(tag)?.let { f ->
                val transaction = fm.beginTransaction()
                transaction.remove(f)
                transaction.commit()
            }
        }
        eventListener?.release()
        eventListener?.listener = null
        eventListener = null
        // Unregistering stops further onStateChanged calls to this view from the bound owner.
        boundOwner?.getLifecycle()?.removeObserver(this)
        fragment = null
        fragmentManager = null
        viewModel = null
        boundOwner = null
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                eventListener = DonationEventListener()
                val listener = FundraiserDonationListener(this)
                val donationListener = eventListener
                if (donationListener != null) {
                    donationListener.listener = listener
                }
                eventListener?.start()
            }
            Lifecycle.Event.ON_DESTROY -> {
                eventListener?.release()
                eventListener?.listener = null
                eventListener = null
            }
            else -> {}
        }
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        boundOwner = owner
        // With an androidx LifecycleRegistry, adding an observer replays events up to the current
        // state, so ON_CREATE may arrive during this call.
        owner.getLifecycle().addObserver(this)
    }

    fun updateOrganization(newOrg: Organization?) {
        val newOrgId = newOrg?.getOrgId() ?: ""
        val newFundraiserId = newOrg?.getFundraiserId() ?: ""
        // An id counts as new only if it is non-empty and differs from the last one. A null org
        // gives two empty ids and so leads to the null, null rebuild below.
        val hasNewOrgId = newOrgId.length > 0 && newOrgId != lastOrgId
        val hasNewFundraiserId = newFundraiserId.length > 0 && newFundraiserId != lastFundraiserId
        dirty = true
        if (hasNewOrgId || hasNewFundraiserId) {
            val vm = viewModel
            if (vm != null) {
                // Example: orgId "A" differs from lastOrgId and the fundraiser id is empty, which
                // gives buildDetailState("A", null, true). With no view model, nothing is rebuilt.
                vm.buildDetailState(
                    if (hasNewOrgId) newOrgId else null,
                    if (hasNewFundraiserId) newFundraiserId else null,
                    true
                )
                return
            }
            return
        }
        viewModel?.buildDetailState(null, null, true)
    }
}
