/*
 * Dispatches Animator callbacks to per-variant handlers chosen by the integer passed at
 * construction, so one listener class serves layouts, overlays, fragments and callback holders.
 * Each handler casts the mutable target to the type that variant expects, so pairing a variant
 * with a target of another type fails with ClassCastException when the callback fires. Most
 * variants reset view or state fields, hide a view or invoke stored callbacks, while variant 4
 * decides after an animation whether to start a login flow or dismiss a fragment. Variants outside
 * 0 to 7 fall through to the superclass's empty behavior.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.AnimatedView3
import app.ui.AutoLoginState
import app.ui.ConsentCallbacks
import app.ui.ConsentStateHolder
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.CredentialCallback
import app.ui.CredentialMode
import app.ui.HostActivity
import app.ui.JourneyLayoutHolder
import app.ui.LoginCoroutine
import app.ui.LoginInfo
import app.ui.LoginRequest2
import app.ui.LoginRequestBuilder
import app.ui.Logger28
import app.ui.OneClickType
import app.ui.OverlayView
import app.ui.StringBuilderUtils
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAutoLoginService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment
import kotlin.jvm.internal.AwS554S0100000_27

/**
 * Animator listener shared by several screens; [variant] selects what is done with [target].
 */
open class AnimatorTargetAdapter(
    @JvmField
    public var target: Any,
    @JvmField
    public val variant: Int,
) : AnimatorListenerAdapter() {

    /**
     * Only variants 2 and 4 react to cancel; because Animator.cancel also delivers onAnimationEnd
     * afterwards, a cancelled variant 2 animation hides its view twice and variant 4 still runs
     * its end logic.
     */
    public final override fun onAnimationCancel(animation: Animator) {
        when (variant) {
            2 -> onAnimationCancel2(animation)
            4 -> onAnimationCancel4(animation)
            else -> super.onAnimationCancel(animation)
        }
    }

    /**
     * Every variant from 0 to 7 has an end handler; for variant 5 it completes the setup done in
     * onAnimationStart0.
     */
    public final override fun onAnimationEnd(animation: Animator) {
        when (variant) {
            0 -> onAnimationEnd0(animation)
            1 -> onAnimationEnd1(animation)
            2 -> onAnimationEnd2(animation)
            3 -> onAnimationEnd3(animation)
            4 -> onAnimationEnd4(animation)
            5 -> onAnimationEnd5(animation)
            6 -> onAnimationEnd6(animation)
            7 -> onAnimationEnd7(animation)
            else -> super.onAnimationEnd(animation)
        }
    }

    /**
     * Only variant 5 needs start work, so its content layout begins transparent while the
     * placeholder is shown.
     */
    public final override fun onAnimationStart(animation: Animator) {
        when (variant) {
            5 -> onAnimationStart0(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    private fun onAnimationStart0(animation: Animator) {
        super.onAnimationStart(animation)
        // Both layouts are nullable; a missing one is skipped and the other is still updated. The
        // value 0 equals View.VISIBLE.
        val state = target as JourneyLayoutHolder
        state.contentLayout?.let { ViewUtils5.setVisibility(it, 0) }
        state.contentLayout?.let { ViewUtils5.setAlpha(it, 0f) }
        state.placeholderLayout?.let { ViewUtils5.setVisibility(it, 0) }
    }

    private fun onAnimationEnd0(animation: Animator) {
        // Leaves the holder at scale 0.85 with the animating flag cleared, the same resting values
        // onAnimationEnd3 sets on AnimatedView3.
        val state = target as ConsentStateHolder
        state.scale = 0.85f
        state.isAnimating = false
    }

    private fun onAnimationEnd1(animation: Animator) {
        // Resting values after the overlay animation: aperture 0.85 and borderOnly cleared.
        val overlay = target as OverlayView
        overlay.shutterAperture = 0.85f
        overlay.borderOnly = false
    }

    private fun onAnimationEnd2(animation: Animator) {
        super.onAnimationEnd(animation)
        // The value 8 equals View.GONE; the variant 2 cancel path applies the same value, so the
        // view ends hidden whether the animation finishes or is cancelled.
        ViewUtils5.applyVisibility(8, target as View)
    }

    /**
     * The target must be both an AnimatedView3 and a View; it is redrawn, tracked, made fully
     * opaque, then reset to scale 0.85 with animating cleared.
     */
    private fun onAnimationEnd3(animation: Animator) {
        (target as AnimatedView3).invalidate()
        ViewAttachTracker.track(target as View)
        (target as View).alpha = 1.0f
        val animated = target as AnimatedView3
        animated.scale = 0.85f
        animated.isAnimating = false
    }

    private fun onAnimationEnd4(animation: Animator) {
        // Logs shakehandsSet before deciding; when it is null the method only logs a warning and
        // neither starts a login flow nor dismisses.
        Logger28.info(
            "SloganAndConsentFrag",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onAnimationEnd shakehandsSet: ")
                    .append((target as SloganAndConsentFragment).shakehandsSet)
            )
        )
        val fragment = target as SloganAndConsentFragment
        if (fragment.shakehandsSet != null) {
            Logger28.info("SloganAndConsentFrag", "proceed onAnimationEnd3")
            // Set before any branch, so it holds even when a login flow starts and the method
            // returns early.
            fragment.animationEndHandled = true
            // Without a quick-login view model none of the login paths apply and control goes
            // straight to handleDismissRequest.
            fragment.quickLoginViewModel?.let { viewModel ->
                val host: HostActivity? = fragment.activity
                // Built up front but stored on the view model only on the branch that launches
                // LoginCoroutine.
                val dismissCallback = AwS554S0100000_27(fragment, 1075)
                // Set even when no login flow ends up starting.
                viewModel.animationFinished = true
                // A login flow is tried only with an attached activity and while animationRunning
                // is true; animationRunning must already hold a value, since a null value makes
                // the !! throw.
                if (host != null && viewModel.animationRunning.value!!) {
                    val accountService = pluggableSpi(IAccountService::class.java)
                    val userService = accountService?.userService()
                    // The flow continues when the account or user service is missing or no user is
                    // logged in; a logged-in user falls through to dismissal.
                    if (
                        accountService == null ||
                        userService == null ||
                        !userService.isLogin
                    ) {
                        val autoLoginState = pluggableSpi(IAutoLoginService::class.java)
                            ?.getAutoLoginState()
                            ?.value
                        // A missing auto-login service yields null, which is not IN_PROGRESS, so
                        // the flow continues; only an auto-login already in progress leads to
                        // dismissal.
                        if (autoLoginState != AutoLoginState.IN_PROGRESS) {
                            viewModel.loginCallback = dismissCallback
                            viewModel.wasPaused = true
                            // LoginCoroutine is launched in the view model's scope on the
                            // background dispatcher before any of the three UI flows below is
                            // chosen, so it runs whichever one is picked.
                            CoroutineLauncher6.launch(
                                viewModel.viewModelScope,
                                CoroutineDispatchers.background,
                                null,
                                LoginCoroutine(viewModel, null),
                                2,
                            )
                            // Users who last signed in with Google get the one-tap flow first
                            if (viewModel.prevLoginCheckEnabled.value!!) {
                                val platformService = pluggableSpi(
                                    IPrevLoginPlatformService::class.java
                                )
                                val platform = platformService?.getPlatform()?.value
                                // Both platform strings lead to the same one-tap flow with
                                // autoselect enabled; any other value or a missing service falls
                                // through to the one-click check.
                                if (platform == "google" || platform == "google_onetap") {
                                    val credentialManager = pluggableSpi(
                                        ICredentialManagerService::class.java
                                    )
                                    // If the credential manager service is missing, the ?. call
                                    // does nothing but the method still returns, so the fragment
                                    // is not dismissed here.
                                    credentialManager?.startCredentialFlow(
                                        host,
                                        CredentialMode.GOOGLE_ONETAP,
                                        LoginInfo(
                                            "nuj_quick_login",
                                            "nuj_quick_login_autologin",
                                            "",
                                            "",
                                            "",
                                            Bundle().apply {
                                                putBoolean(
                                                    "autoselect_supported",
                                                    true
                                                )
                                                putBoolean(
                                                    "is_from_new_user_journey",
                                                    true
                                                )
                                            },
                                        ),
                                        CredentialCallback(viewModel),
                                    )
                                    // Returning skips handleDismissRequest, leaving dismissal to
                                    // the started flow; the same holds for the later returns.
                                    return
                                }
                            }
                            val oneClickService = pluggableSpi(
                                IOneClickLoginService::class.java
                            )
                            // The passkey and one-tap flow is chosen only when the one-click
                            // service exists and reports THE_ONE unavailable; a missing one-click
                            // service goes to the login and register view instead.
                            if (
                                oneClickService != null &&
                                !oneClickService.isLoginMethodAvailable(OneClickType.THE_ONE)
                            ) {
                                pluggableSpi(ICredentialManagerService::class.java)
                                    ?.startCredentialFlow(
                                        host,
                                        CredentialMode.PASSKEY_AND_GOOGLE_ONETAP,
                                        LoginInfo(
                                            "nuj_quick_login",
                                            "nuj_quick_login_credman",
                                            "",
                                            "",
                                            "",
                                            Bundle().apply {
                                                putBoolean(
                                                    "is_from_new_user_journey",
                                                    true
                                                )
                                            },
                                        ),
                                        CredentialCallback(viewModel),
                                    )
                                return
                            }
                            // Last resort: the account service's login view, marked skippable and
                            // not fullscreen, entered with method nuj_quick_login_theone.
                            pluggableSpi(IAccountService::class.java)
                                ?.loginService()
                                ?.showLoginAndRegisterView(
                                    LoginRequest2(
                                        LoginRequestBuilder().apply {
                                            activity = host
                                            enterFrom = "nuj_quick_login"
                                            enterMethod = "nuj_quick_login_theone"
                                            extras = Bundle().apply {
                                                putBoolean("skip_login_popups", true)
                                                putBoolean(
                                                    "is_from_new_user_journey",
                                                    true
                                                )
                                                putBoolean(
                                                    "do_not_style_buttons_nuj",
                                                    true
                                                )
                                                putBoolean(
                                                    "is_fullscreen_dialog",
                                                    false
                                                )
                                                putBoolean(
                                                    "is_skippable_dialog",
                                                    true
                                                )
                                            }
                                        },
                                    ),
                                )
                            return
                        }
                    }
                }
            }
            // Reached when no login flow started: no view model, no activity, animation not
            // running, a logged-in user, or an auto-login in progress.
            fragment.handleDismissRequest()
        } else {
            // animationEndHandled is left unchanged on this path.
            Logger28.warn("SloganAndConsentFrag", "skip onAnimationEnd3")
        }
    }

    /**
     * Final state for variant 5: content visible at full opacity and the placeholder gone, undoing
     * the transparency set at start.
     */
    private fun onAnimationEnd5(animation: Animator) {
        super.onAnimationEnd(animation)
        val state = target as JourneyLayoutHolder
        state.contentLayout?.let { ViewUtils5.setVisibility(it, 0) }
        state.contentLayout?.let { ViewUtils5.setAlpha(it, 1.0f) }
        state.placeholderLayout?.let { ViewUtils5.setVisibility(it, 8) }
    }

    /**
     * Variants 6 and 7 share the target type but call different lambdas, one on entry and one on
     * exit.
     */
    private fun onAnimationEnd6(animation: Animator) {
        (target as ConsentCallbacks).onEnterAnimationEnd.invoke()
    }

    private fun onAnimationEnd7(animation: Animator) {
        (target as ConsentCallbacks).onExitAnimationEnd.invoke()
    }

    private fun onAnimationCancel2(animation: Animator) {
        super.onAnimationCancel(animation)
        // Matches onAnimationEnd2, so cancel and end leave the view in the same state.
        ViewUtils5.applyVisibility(8, target as View)
    }

    /**
     * Does not call super; variant 4 work runs only in onAnimationEnd4, which Animator still
     * delivers after a cancel.
     */
    private fun onAnimationCancel4(animation: Animator) {
    }
}
