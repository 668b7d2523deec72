/*
 * Dispatches Android Animator callbacks to a per-host action chosen by the kind given at
 * construction. Each branch casts host to the concrete type that kind expects, so a kind paired
 * with the wrong host type fails with ClassCastException. Some kinds act only at start, some only
 * at end, and kinds 5 and 7 also act on cancel. Kinds 10 and 11 treat host as a no-argument
 * callback: 11 runs it at start and 10 runs it at end.
 */
package Y

import android.animation.Animator
import android.view.View
import X.AbilityRegistry
import X.AbilityScope
import X.AnchorHeaderView
import X.SearchGuideFragment
import X.ViewAnimationHelper
import X.ViewUtils
import X.ViewVisibilityUtils
import com.bytedance.android.live.kyc.KYCCameraActivity
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.live.WelcomeVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility
import com.ss.android.ugc.aweme.view.onboarding.ProfileNaviOnboardingFragment
import kotlin.jvm.internal.AwS141S0110000_29

/**
 * Shared animator listener: [kind] selects which behaviour runs for the [host] it was created with.
 */
class HostAnimatorListener(
    var host: Any,
    val kind: Int
) : Animator.AnimatorListener {

    /**
     * Repeats are ignored for every kind.
     */
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Kinds 1, 3, 7, 8 and 10 have no start action.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                // Mutes the welcome video as the animation begins; a null player is skipped.
                val videoPlayer = (host as WelcomeVideoPlayerDialogFragment).videoPlayer
                if (videoPlayer != null) {
                    videoPlayer.mute()
                }
            }
            1 -> {
            }
            2 -> {
                // Shows the hint (0 is View.VISIBLE) at start. Kind 3 hides it at end, so a
                // fragment can attach one listener per direction.
                val hintTextView = (host as ProfileNaviOnboardingFragment).getHintTextView()
                if (hintTextView != null) {
                    ViewUtils.setVisibility(hintTextView, 0)
                }
            }
            3 -> {
            }
            4 -> {
                // Kind 4 expects host to be a plain View and acts only at start.
                ViewAnimationHelper.hide(host as View)
            }
            5 -> {
                // Shows the overlay at start. The end and cancel branches of kind 5 set it back to
                // 8 (View.GONE), so an interrupted animation does not leave it shown.
                val overlayView = (host as KYCCameraActivity).overlayView
                if (overlayView != null) {
                    ViewUtils.setOverlayVisibility(0, overlayView)
                }
            }
            6 -> {
                // Reveals the promotion flow before the title is constrained.
                ViewVisibilityUtils.setVisibility(
                    0,
                    (host as AnchorHeaderView).getAnchorPromotionFlowFromXml()
                )
                val anchorHeaderView = host as AnchorHeaderView
                // pendingFlag is read once and passed to both the task and the posted runnable, so
                // both receive the same value even if the field changes afterwards.
                val pendingFlag = anchorHeaderView.pendingFlag
                val task = AwS141S0110000_29(anchorHeaderView, pendingFlag, 3)
                // The maximum width is applied synchronously. The remaining title work is handed
                // to HandlerHook.viewPost with the header view instead of running inside this
                // callback.
                anchorHeaderView.getAnchorTitleFromXml().setMaxWidth(anchorHeaderView.maxTitleWidth)
                HandlerHook.viewPost(
                    anchorHeaderView,
                    AnchorTitleRunnable(anchorHeaderView, task, pendingFlag, 0)
                )
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
                // Shows the onboarding list at start; a null list is skipped.
                val recyclerView = (host as ProfileNaviOnboardingFragment).getRecyclerView()
                if (recyclerView != null) {
                    ViewUtils.setListVisibility(recyclerView, 0)
                }
            }
            10 -> {
            }
            // The callback's return value is discarded.
            11 -> {
                (host as Function0<*>).invoke()
            }
        }
    }

    /**
     * Kinds 2, 4, 7, 9 and 11 have no end action.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Dismisses the dialog fragment, then calls its onDestroy directly.
            0 -> {
                (host as WelcomeVideoPlayerDialogFragment).dismiss()
                (host as WelcomeVideoPlayerDialogFragment).onDestroy()
            }
            1 -> {
                val shareSheetPanelFragment = host as ShareSheetPanelFragment
                val footerLayout = shareSheetPanelFragment.footerLayout
                // Passes true only when the footer exists and is visible (0). A missing footer
                // counts as hidden.
                shareSheetPanelFragment.updatePanelHeight(footerLayout != null && footerLayout.visibility == 0)
            }
            2 -> {
            }
            3 -> {
                val hintTextView = (host as ProfileNaviOnboardingFragment).getHintTextView()
                if (hintTextView != null) {
                    ViewUtils.setVisibility(hintTextView, 8)
                }
            }
            4 -> {
            }
            5 -> {
                val overlayView = (host as KYCCameraActivity).overlayView
                if (overlayView != null) {
                    ViewUtils.setOverlayVisibility(8, overlayView)
                }
            }
            6 -> {
                // Hides the pre-title and the title divider (8 is View.GONE) once the header
                // animation finishes.
                ViewUtils.setVisibility(
                    (host as AnchorHeaderView).getAnchorPreTitleFromXml(),
                    8
                )
                ViewUtils.setVisibility(
                    (host as AnchorHeaderView).getAnchorTitleDivFromXml(),
                    8
                )
            }
            7 -> {
            }
            8 -> {
                // Final resting state: title at 0.6 alpha, subtitle fully opaque, guide layout
                // fully transparent. Each view is skipped if null.
                val titleText = (host as SearchGuideFragment).titleText
                if (titleText != null) {
                    ViewUtils.setAlpha(titleText, 0.6f)
                }
                val subtitleText = (host as SearchGuideFragment).subtitleText
                if (subtitleText != null) {
                    ViewUtils.setAlpha(subtitleText, 1.0f)
                }
                val guideLayout = (host as SearchGuideFragment).guideLayout
                if (guideLayout != null) {
                    ViewUtils.setLayoutAlpha(guideLayout, 0.0f)
                }
                // The guide-shown flag is stored only on this end path, not on the kind 7 cancel
                // path.
                SearchGuideFragment.prefs.storeBoolean(SearchGuideFragment.guideShownKey, true)
                val abilityHost = AbilityScope.getAbilityHost(
                    host as SearchGuideFragment,
                    null,
                    3
                )
                // If no ability host or root ability is found, the empty state is silently not
                // shown.
                if (abilityHost != null) {
                    val rootFragmentAbility = AbilityRegistry.getAbility(abilityHost, ISmartSearchRootFragmentAbility::class.java, null)
                    if (rootFragmentAbility != null) {
                        rootFragmentAbility.showEmptyState()
                    }
                }
            }
            9 -> {
            }
            10 -> {
                (host as Function0<*>).invoke()
            }
            11 -> {
            }
        }
    }

    /**
     * Only kinds 5 and 7 act on cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
                // Hides the overlay when the animation is cancelled, matching the end branch.
                val overlayView = (host as KYCCameraActivity).overlayView
                if (overlayView != null) {
                    ViewUtils.setOverlayVisibility(8, overlayView)
                }
            }
            6 -> {
            }
            7 -> {
                // Applies the same alpha values as kind 8's end branch, but stores no flag and
                // shows no empty state.
                val titleText = (host as SearchGuideFragment).titleText
                if (titleText != null) {
                    ViewUtils.setAlpha(titleText, 0.6f)
                }
                val subtitleText = (host as SearchGuideFragment).subtitleText
                if (subtitleText != null) {
                    ViewUtils.setAlpha(subtitleText, 1.0f)
                }
                val guideLayout = (host as SearchGuideFragment).guideLayout
                if (guideLayout != null) {
                    ViewUtils.setLayoutAlpha(guideLayout, 0.0f)
                }
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }
}
