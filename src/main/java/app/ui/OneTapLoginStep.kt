/*
 * Journey step that, on entry, notifies the journey service and shows a login fragment whose
 * completion callback finishes the step.
 */
package app.ui

import com.ss.android.ugc.aweme.ILoginServiceAppDiff
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyAppDiffService

class OneTapLoginStep(context: JourneyContext, listener: JourneyStepListener) :
    AbstractPresenter<ComponentArgs>(context, listener) {

    override fun onEnter(
        context: JourneyContext,
        args: ComponentArgs,
        function: (FlowError) -> Unit
    ) {
        super.onEnter(context, args, function)
        pluggableSpi(INewUserJourneyAppDiffService::class.java)?.onStepEnter()
        // The lambda is handed to the login service, so completeStep runs only when that service
        // calls it back.
        val onLoginFinished = { completeStep() }
        val fragment =
            pluggableSpi(ILoginServiceAppDiff::class.java)?.getMu2LoginWrapFragment(onLoginFinished)
        // With no login service or no fragment, nothing is shown and the step is not completed
        // here.
        if (fragment != null) {
            this.context.host.showFragment().invoke(fragment, true)
        }

    }

    override fun type(): FragmentType {
        return FragmentType.JOURNEY_M2_ONE_TAP_LOGIN_ID
    }
}
