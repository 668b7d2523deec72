/*
 * Handles two observers chosen by id. Id 0 turns a FundraiserState emission into the fundraiser
 * page's view state, merging in creator, donate and disable data from the container view model and
 * the signed-in user's id. Id 1 forwards any value into a MutableValueHolder. For id 0, the page
 * state is first written with the fundraiser fields and then possibly rewritten according to the
 * page view model's pendingStage, so the second copy builds on the first.
 */
package Y

import androidx.lifecycle.Observer
import app.ui.AccountUserServiceImpl
import app.ui.FundraiserPageViewState
import app.ui.FundraiserState
import app.ui.MutableValueHolder
import app.ui.ServiceLocator31
import app.ui.ViewState11
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.fundraiser.FundraiserPageFragment

class AObserverS209S0100000_23(
    var `$receiver`: Any?,
    val `$id`: Int
) : Observer<Any?> {
    // Each id stands for a different observer bound to `$receiver`.
    override fun onChanged(t: Any?) {
        when(`$id`) {
            0 -> {
                val state = t as ViewState11
                // Other ViewState11 subtypes are ignored, while a null emission fails the non-null
                // cast.
                if (state is FundraiserState) {
                    val containerState = (`$receiver` as FundraiserPageFragment).containerViewModel.state.value
                    val creatorUid = containerState?.fundraiserCreator?.uid
                    val pageViewModel = (`$receiver` as FundraiserPageFragment).pageViewModel
                    // When the container state is missing, canDonate defaults to true and
                    // disableReason to 0.
                    val canDonate = (`$receiver` as FundraiserPageFragment).containerViewModel.state.value?.canDonate ?: true
                    val disableReason = (`$receiver` as FundraiserPageFragment).containerViewModel.state.value?.disableReason ?: 0
                    val curUserId = (ServiceLocator31.userService() as AccountUserServiceImpl).curUserId
                    // isCreator is true only when both uids are known and equal; if either is
                    // null, it is false.
                    val isCreator = creatorUid != null && curUserId != null && creatorUid == curUserId
                    val pageState = pageViewModel.pageState
                    // Starts from the current page state, or a fresh default if there is none, and
                    // overwrites the listed fields. isOrganizationUidValid is reset to false on
                    // every emission.
                    pageState.value = (pageState.value ?: FundraiserPageViewState()).copy(title = state.title,
                            subtitle = state.subtitle,
                            caption = state.caption,
                            rank = state.rank,
                            donors = state.donors,
                            description = state.description,
                            organizationName = state.organizationName,
                            organizationIconUrl = state.organizationIconUrl,
                            organizationVerified = state.isOrganizationVerified,
                            organizationUid = state.organizationUid,
                            isOrganizationUidValid = false,
                            goalAmount = state.goalAmount,
                            goalAmountWithUnit = state.goalAmountWithUnit,
                            progress = state.progress,
                            raisedAmountWithUnit = state.raisedAmountWithUnit,
                            donationCount = state.donationCount,
                            showOffsiteDonationTooltip = state.showOffsiteDonationTooltip,
                            isCreator = isCreator,
                            canDonate = canDonate,
                            disableReason = disableReason)
                    val pendingStage = pageViewModel.pendingStage
                    // A null pendingStage leaves the first write as final. Stages 2 and 3 both
                    // show the created banner, and 3 also sets the extra prompt flags. Any other
                    // stage hides the banner and marks the confirmation sheet as pending.
                    if (pendingStage != null) {
                        when(pendingStage) {
                            2 -> {
                                pageState.value = (pageState.value ?: FundraiserPageViewState()).copy(
                                        isFundraiserCreatedBannerVisible = true)
                            }
                            3 -> {
                                pageState.value = (pageState.value ?: FundraiserPageViewState()).copy(
                                        isDonationConfirmationBottomSheetPendingDisplay = false,
                                        isFundraiserCreatedBannerVisible = true,
                                        isTucContributionPromptVisible = true,
                                        isGiftEncouragementVisible = true)
                            }
                            else -> {
                                pageState.value = (pageState.value ?: FundraiserPageViewState()).copy(
                                        isDonationConfirmationBottomSheetPendingDisplay = true,
                                        isFundraiserCreatedBannerVisible = false)
                            }
                        }
                    }
                }
            }
            // Any value is stored, including null, with no type check on the holder's contents.
            1 -> {
                (`$receiver` as MutableValueHolder<Any?>).value = t
            }
        }
    }
}
