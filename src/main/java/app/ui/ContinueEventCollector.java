/*
 * Reacts to continue events from onboarding by navigating, closing onboarding, or choosing which
 * step to resume. Successful qualification results are routed by the service-plus opt-in status.
 * Status 5 marks the view model ready and navigates by the current step type. Status 1 opens the
 * management page. Status 4, a revoke reason of 2 or 3, or an industry cooling-down opens the
 * industry block page. Anything else navigates to a default destination. Successful progress
 * results store the first incomplete step in the view model, or open the management page when
 * there are no steps.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.chatroom.api.UpsellRevokeInfo;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class ContinueEventCollector<T> implements ValueCollector {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueEventCollector(PcsOnboardingContinueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        // Every value is cast to the continue event type. Events that are neither subtype below
        // fall through and return Unit.
        PcsOnboardingContinueEvent event = (PcsOnboardingContinueEvent) value;
        if (event instanceof OptInQualificationResult) {
            OptInQualificationResult result = (OptInQualificationResult) event;
            // Failed qualification results do nothing.
            if (result.success) {
                SMBOptInQualificationResponse.ResponseData data = result.data;
                // A null data skips this branch. In the else branch it matches neither status 1
                // nor 4 and has no revoke reason, so it reaches the default navigation.
                if (data != null && data.servicePlusOptInStatus == 5) {
                    PcsOnboardingStepFragment stepFragment = this.fragment;
                    // The ready flag is set before the first-step tab is hidden and before
                    // navigation starts.
                    stepFragment.getVm().ready = true;
                    PcsOnboardingPlusTabView tabView = stepFragment.getFirstStep();
                    if (tabView != null) {
                        tabView.hide();
                    }
                    // With no current step or no step type, the flag stays set but nothing
                    // navigates.
                    SMBOptInStep step = stepFragment.getVm().currentStep;
                    if (step != null) {
                        Integer type = step.type;
                        if (type != null) {
                            int destination;
                            // Step types 1, 2, 3, 4 and 8 each map to a destination; any other
                            // type returns without navigating.
                            if (type.intValue() == 1) {
                                destination = R.id.uq;
                            } else if (type.intValue() == 2) {
                                destination = R.id.us;
                            } else if (type.intValue() == 3) {
                                destination = R.id.ut;
                            } else if (type.intValue() == 4) {
                                destination = R.id.uo;
                            } else {
                                if (type.intValue() != 8) {
                                    return Unit.INSTANCE;
                                }
                                destination = R.id.ur;
                            }
                            NavHostFragment.wP(stepFragment).navigate(destination, null, null);
                        }
                    }
                } else {
                    boolean blockedIndustry;
                    if (data != null) {
                        // Status 1 opens the management page, closes onboarding and reports the
                        // click with that page name, in that order, then returns.
                        if (data.servicePlusOptInStatus == 1) {
                            OptinNavigator.openManagementPage(this.fragment.getVm().getPageParams());
                            this.fragment.closeOnboarding();
                            this.fragment.onContinueClick("service_plus_management_page");
                            return Unit.INSTANCE;
                        }
                        blockedIndustry = data.servicePlusOptInStatus == 4;
                    } else {
                        blockedIndustry = false;
                    }
                    if (blockedIndustry) {
                        OptinNavigator.openIndustryBlock(this.fragment.getVm().getPageParams());
                        this.fragment.closeOnboarding();
                        this.fragment.onContinueClick("service_plus_block_industry_page");
                    } else {
                        // Revoke reasons 2 and 3 lead to the industry block page, as status 4
                        // does.
                        List revokeReasons = ListFactory.listOf(new Integer[]{2, 3});
                        UpsellRevokeInfo revokeInfo;
                        Integer revokeReason;
                        if (data != null && (revokeInfo = data.revokeInfo) != null) {
                            revokeReason = revokeInfo.revokeReason;
                        } else {
                            revokeReason = null;
                        }
                        // For example, revoke reason 3 matches the list and goes to the block
                        // page. Reason 1 with no cooling-down takes the default navigation.
                        if (!IterableUtils.contains(revokeReasons, revokeReason) && (data == null || !data.inBlockIndustryCoolingDown)) {
                            PageNavigator navigator = NavHostFragment.wP(this.fragment);
                            NavOptionsBuilder optionsBuilder = new NavOptionsBuilder();
                            // All four transition animations are set to 0 before the options are
                            // built.
                            optionsBuilder.enterAnim = 0;
                            optionsBuilder.exitAnim = 0;
                            optionsBuilder.popEnterAnim = 0;
                            optionsBuilder.popExitAnim = 0;
                            navigator.navigate(R.id.up, null, optionsBuilder.build());
                        } else {
                            OptinNavigator.openIndustryBlock(this.fragment.getVm().getPageParams());
                            this.fragment.closeOnboarding();
                            this.fragment.onContinueClick("service_plus_block_industry_page");
                        }
                    }
                }
            }
        } else if (event instanceof OptInProgressResult) {
            OptInProgressResult progress = (OptInProgressResult) event;
            // Only successful progress results are handled.
            if (progress.success) {
                if (!progress.steps.isEmpty()) {
                    // Reports a link event labelled with the view model's pending label, only when
                    // a host service is available.
                    IHostService hostService = HostServiceProvider.getHostService();
                    if (hostService != null) {
                        hostService.reportLinkEvent(new StringMapBundle(this.fragment.getVm().pendingLabel));
                    }
                    PcsOnboardingVM vm = this.fragment.getVm();
                    List<SMBOptInStep> steps = MutableListUtils.toMutableList(progress.steps);
                    // Resume at the first step not completed yet, or at the last step
                    int index = 0;
                    Iterator<SMBOptInStep> iterator = steps.iterator();
                    // Example: completed, completed, open gives index 2. If all three steps are
                    // completed, the iterator runs out and index becomes size minus one, which is
                    // 2.
                    while (true) {
                        if (iterator.hasNext()) {
                            if (iterator.next().isCompleted) {
                                index++;
                                continue;
                            }
                            if (index != -1) {
                                break;
                            }
                        }
                        index = steps.size() - 1;
                        break;
                    }
                    // The index is stored first, then the step at that index becomes the current
                    // step.
                    vm.currentStepIndex = index;
                    if (index != -1) {
                        vm.currentStep = (SMBOptInStep) ListProtector.get(steps, index);
                    }
                } else {
                    // An empty step list leaves nothing to resume, so the management page opens
                    // and onboarding closes.
                    OptinNavigator.openManagementPage(this.fragment.getVm().getPageParams());
                    this.fragment.closeOnboarding();
                    this.fragment.onContinueClick("service_plus_management_page");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
