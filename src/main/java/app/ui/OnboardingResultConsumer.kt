/*
 * Handles the continue action on the onboarding result step. The step-type checks on the view
 * model pick one path. Each path reports one event, marks the fragment's report as sent, and then
 * either navigates to management or opens a deep link through the action handler service. Deep
 * links come from a remote setting and fall back to a built-in link when that setting is empty.
 * Links open only when an app context exists. Every call ends by closing the onboarding.
 */
package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingResultFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting
import com.bytedance.android.livesdk.userservice.UserService

class OnboardingResultConsumer<T>(
    val vm: PcsOnboardingVM,
    val fragment: PcsOnboardingResultFragment
) : ValueAcceptor<T> {
    override fun accept(t: T) {
        // When the flow is type-2-only and has a mandatory step, nothing is reported or opened;
        // the call falls straight through to the close below.
        if (vm.isStepType2Only()) {
            if (!vm.hasMandatoryStep()) {
                // The entrance is read from the fragment's own view model here, while navigation
                // uses the consumer's vm. From the end-live entrance the user goes to management;
                // from any other entrance a record deep link is opened.
                if (fragment.vm.pageParams.showEntrance == "endlive_page") {
                    fragment.reportEvent("continue_setup")
                    fragment.reportSent = true
                    OnboardingNavigator.navigateToManagement(vm.pageParams)
                } else {
                    fragment.reportEvent("go_live")
                    fragment.reportSent = true
                    appContext?.let {
                        IActionHandlerService::class.java.getService()
                            .handle(it, "sslocal://openRecord?enter_from=direct_shoot&tab=live")
                    }
                }
            }
        } else {
            when {
                // Branch order matters. This check runs before the single-type checks below, so
                // any flow that passes it never reaches them.
                vm.hasStepType4OrBypass() && !vm.hasStepType5() && !vm.hasStepType6() -> {
                    fragment.reportEvent("continue_setup")
                    fragment.reportSent = true
                    if (vm.isManagedFlow) {
                        OnboardingNavigator.navigateToManagement(vm.pageParams)
                    } else {
                        val url = LiveSubscriptionAnchorUrlSetting.smbLeadFormCreation()
                            .ifEmpty { "aweme://roma_redirect/?spark_page=smb_lead_form_creation" }
                        appContext?.let {
                            IActionHandlerService::class.java.getService().handle(it, url)
                        }
                    }
                }

                vm.isStepType5Only() -> {
                    fragment.reportEvent("continue_setup")
                    fragment.reportSent = true
                    val url = LiveSubscriptionAnchorUrlSetting.smbLynxBookingService()
                        .ifEmpty { "aweme://roma_redirect/?spark_page=smb_lynx_booking_service" }
                    appContext?.let {
                        IActionHandlerService::class.java.getService().handle(it, url)
                    }
                }

                vm.isStepType6Only() -> {
                    fragment.reportEvent("continue_setup")
                    fragment.reportSent = true

                    val showEntrance = vm.pageParams.showEntrance
                    val step = vm.state.steps.firstOrNull { it.type == 6 }
                    // If there is no type-6 step, or its skuId is null, course_id becomes "0".
                    val skuId = (step?.skuId ?: 0L).toString()
                    // When there is no user, the ?. chain yields null, and toString turns that
                    // into the text "null" for anchor_id.
                    val currentUser = UserService.getInstance().user()?.currentUser?.id.toString()

                    val courseUrl = "sslocal://webcast_pcs/course?" +
                            "course_id=$skuId" +
                            "&anchor_id=$currentUser" +
                            "&show_entrance=$showEntrance" +
                            "&ui_version=1"

                    appContext?.let {
                        IActionHandlerService::class.java.getService().handle(it, courseUrl)
                    }
                }

                else -> {
                    fragment.reportEvent("continue_setup")
                    fragment.reportSent = true
                    OnboardingNavigator.navigateToManagement(vm.pageParams)
                }
            }
        }

        // This runs after every branch, even when appContext was null and nothing opened.
        fragment.closeOnboarding()
    }
}
