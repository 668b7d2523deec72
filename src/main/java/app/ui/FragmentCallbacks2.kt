/*
 * Reacts to fragment lifecycle events, with kind choosing one job for one host object held in
 * target. Kind 0 reports a page as shown when the sign-up pager's current page resumes, and kind 1
 * re-applies the fundraiser container's peek layout whenever a fragment stops. Kind 2 wires the
 * age gate's LiveData observers once its child fragment's view exists and then unregisters itself.
 * Kind 3 keeps a scene's fragmentList in step with fragment views being created and destroyed.
 * Every branch still calls the matching super method, and target is cast to the type its kind
 * expects without checks.
 */
package app.ui

import app.observers.CaseObserver
import app.observers.DispatchIndexObserver
import app.observers.DispatchObserver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.FlowLiveDataConversions
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailSignUpFragment
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerFragment
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSContainerViewModel

class FragmentCallbacks2(@JvmField var target: Any, @JvmField val kind: Int): FragmentLifecycleCallbacks2(){
    /**
     * The callback fires for every fragment the manager reports, so the fragment is compared with
     * the pager's current page and fragments on other pages are ignored; pagerAdapter must already
     * be set, since it is dereferenced with !!.
     */
    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        when (kind) {
            0 -> {
                super.onFragmentResumed(fm, fragment)
                val l = (target as PhoneEmailSignUpFragment)
                val mainFragment = l.pagerAdapter!!.getItem(l.currentPosition)
                if (mainFragment is BtmPageProvider && mainFragment == fragment) {
                    ViewClickUtils.onPageShown(
                        mainFragment,
                        (target as PhoneEmailSignUpFragment).activity
                    )
                }
            }

            else -> {
                super.onFragmentResumed(fm, fragment)
            }
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        // 1 - kind is 0 only for kind 1; the peek layout is re-applied for any stopped fragment,
        // not one in particular.
        when (1 - kind) {
            0 -> {
                super.onFragmentStopped(fm, fragment)
                val fundraiserFragment: FundraiserContainerFragment =
                    (target as FundraiserContainerFragment)
                fundraiserFragment.applyPeekLayout()
            }

            else -> {
                super.onFragmentStopped(fm, fragment)
            }
        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        when (kind) {
            2 -> {
                // Acts only when the created view belongs to the container's age gate fragment;
                // views of any other child pass straight through to super.
                if (fragment == (target as PNSAgeGateContainerFragment).findAgeGateFragment()) {
                    val container: PNSAgeGateContainerFragment =
                        (target as PNSAgeGateContainerFragment)
                    val ageGateState: SharedState2? = container.findAgeGateFragment()
                    // These four observers use the container's viewLifecycleOwner, so LiveData
                    // drops them when the container's view is destroyed.
                    if (ageGateState != null) {
                        container.viewModel.containerState
                            .observe(container.viewLifecycleOwner, DispatchIndexObserver(container, 60))
                        val countdown = ageGateState.countdown
                        // countdown is optional; when it is null that observer is simply not
                        // added.
                        if (countdown != null) {
                            countdown.observe(container.viewLifecycleOwner, DispatchIndexObserver(container, 61))
                        }
                        ageGateState.isSubmitEnabled
                            .observe(container.viewLifecycleOwner, DispatchIndexObserver(container, 62))
                        ageGateState.sendEvent
                            .observe(container.viewLifecycleOwner, DispatchIndexObserver(container, 63))
                    }
                    val ageGateContainer: PNSAgeGateContainerFragment =
                        (target as PNSAgeGateContainerFragment)
                    val ageGate = ageGateContainer.findAgeGateFragment()
                    // This second group is bound to the age gate fragment's own view lifecycle, so
                    // these observers end when that child view is destroyed rather than the
                    // container's.
                    if (ageGate != null && ageGate is Fragment) {
                        val lifecycleowner: LifecycleOwner? =
                            (ageGate as Fragment).viewLifecycleOwner
                        if (lifecycleowner != null) {
                            // Only in clean mode is the container view model's stateFlow turned
                            // into LiveData; the 5000 ms timeout keeps the upstream collection
                            // running for 5 s after the last observer goes, e.g. across a quick
                            // view recreation.
                            if (ageGateContainer.isCleanMode()) {
                                val containerViewModel: PNSContainerViewModel =
                                    (ageGateContainer.containerViewModelLazy.value as PNSContainerViewModel)
                                FlowLiveDataConversions.asLiveData(
                                    containerViewModel.stateFlow,
                                    EmptyCoroutineContext3,
                                    5000L
                                ).observe(
                                    lifecycleowner,
                                    DispatchIndexObserver(ageGateContainer, 65)
                                )
                            }
                            ageGateContainer.viewModel.pageConfig
                                .observe(lifecycleowner, DispatchIndexObserver(ageGate, 66))
                            ageGateContainer.viewModel.loadingState
                                .observe(lifecycleowner, DispatchObserver(ageGate, 262))
                            ageGateContainer.viewModel.errorMessage
                                .observe(lifecycleowner, DispatchIndexObserver(ageGate, 67))
                            ageGateContainer.viewModel.submitResult
                                .observe(lifecycleowner, DispatchIndexObserver(ageGate, 68))
                            ageGateContainer.viewModel.birthdayLimits
                                .observe(lifecycleowner, DispatchIndexObserver(ageGate, 69))
                            ageGateContainer.viewModel.privacyNotice
                                .observe(lifecycleowner, DispatchIndexObserver(ageGate, 70))
                            ageGateContainer.viewModel.navigationEvent
                                .observe(lifecycleowner, CaseObserver(ageGate, ageGateContainer, 22))

                            // The birthday observer, like the navigationEvent one, is given both
                            // the age gate and its container.
                            ageGate.birthday.observe(lifecycleowner, CaseObserver(ageGate, ageGateContainer, 23))
                            val liveData: LiveData<FeedbackState>? = ageGate.feedbackState
                            // feedbackState is optional; when it is absent no feedback observer is
                            // registered.
                            if (liveData != null) {
                                liveData.observe(
                                    lifecycleowner,
                                    DispatchIndexObserver(ageGateContainer, 64)
                                )
                            }
                        }
                    }
                    // Unregistering happens only after the matching view, so the callback keeps
                    // waiting while unrelated children are created.
                    val owner: PNSAgeGateContainerFragment =
                        (target as PNSAgeGateContainerFragment)
                    // Observers are registered once, so stop listening afterwards
                    owner.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
                // In this branch super runs after the wiring, whereas the other branches call it
                // first.
                super.onFragmentViewCreated(fm, fragment, view, savedInstanceState)
            }

            3 -> {
                super.onFragmentViewCreated(fm, fragment, view, savedInstanceState)
                // An IllegalArgumentException from the view lookup or the list is swallowed,
                // leaving that fragment untracked.
                try {
                    // Only fragments whose view resolves to this scene are added, and the contains
                    // check stops a recreated view from adding the same fragment twice.
                    if (FrameSourceFactory.fromView(view) == (target as BaseScene3) &&
                        !(target as BaseScene3).fragmentList.contains(fragment)
                    ) {
                        (target as BaseScene3).fragmentList.add(fragment)
                    }
                } catch (_: IllegalArgumentException) {
                }
            }

            else -> {
                super.onFragmentViewCreated(fm, fragment, view, savedInstanceState)
            }
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        // 3 - kind is 0 only for kind 3, the counterpart of the tracking in onFragmentViewCreated;
        // removing a fragment that was never added leaves the list as it was.
        when (3 - kind) {
            0 -> {
                super.onFragmentViewDestroyed(fm, fragment)
                (target as BaseScene3).fragmentList.remove(fragment)
            }

            else -> {
                super.onFragmentViewDestroyed(fm, fragment)
            }
        }
    }
}
