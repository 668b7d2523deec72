/*
 * Builds the ordered login options for a login fragment from an AvailableWays value and sends the
 * analytics events around them. observeAvailableWays hands each distinct value from the
 * activity-scoped AvailableWaysViewModel to an AvailableWaysObserver, and buildAvailableWays turns
 * one value into SortableItem entries. The reporting functions fill EventParams20 payloads for
 * EventTracker43 or AccountRecoverNavigator. Several of them cast the LoginFlowHost to
 * BaseAccountFlowFragment, so they require the host to be one.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AvailableWaysHelper {
    fun observeAvailableWays(
        fragment: BaseI18nLoginFragment,
        loginFlow: LoginFlowHost,
        cacheKey: String,
    ) {
        val activity = fragment.activity
        // Without an attached activity there is no activity-scoped view model to read, so the host
        // shows its no-available-ways state instead.
        if (activity != null) {
            // distinctUntilChanged stops repeat callbacks when waysSource emits an equal value
            // again, and using the fragment as owner ties the subscription to its lifecycle.
            Transformations.distinctUntilChanged(
                ViewModelProviders.of(activity)
                    .get(AvailableWaysViewModel::class.java)
                    .waysSource
            )
                .observe(
                    fragment,
                    AvailableWaysObserver(fragment, loginFlow, cacheKey)
                )
        } else {
            loginFlow.showNoAvailableWays()
        }
    }

    fun buildAvailableWays(
        loginFlow: LoginFlowHost,
        fragment: BaseI18nLoginFragment,
        ways: AvailableWaysViewModel.AvailableWays,
    ): List<SortableItem> {
        val items = ArrayList<SortableItem>()
        var hasMobileLogin = false
        var hasPasswordLogin = false
        // The phone option needs the mobile flag, a number and the safe flag together. Example:
        // hasMobile true, mobile set, safe false and hasPWD true give only the password item and
        // report (false, true).
        if (ways.hasMobile && ways.mobile != null && ways.safe) {
            items.add(
                loginFlow.mobileLoginItem(ways.mobile)
            )
            hasMobileLogin = true
        }
        if (ways.hasPWD) {
            items.add(loginFlow.passwordLoginItem())
            hasPasswordLogin = true
        }
        // The report covers only the phone and password flags, so it runs before the email and
        // switch items are added.
        loginFlow.reportAvailableWaysShown(
            fragment.enterFrom,
            fragment.enterMethod,
            hasMobileLogin,
            hasPasswordLogin
        )
        val loginMethodsService =
            pluggableSpi(IAccountLoginMethodsService::class.java)
        // Email is offered when the login-methods service is absent, disabled or in account-only
        // mode.
        if (loginMethodsService == null || !loginMethodsService.isLoginMethodsEnabled() || loginMethodsService.isAccountOnly()) {
            items.add(
                loginFlow.emailLoginItem(fragment.requireContext())
            )
        }
        // The switch item comes last, is added only for the first gate set and is skipped when the
        // fragment has no context.
        if (!ListedLevelGate.isInFirstSet()) {
            return items
        } else {
            val ctx = fragment.context
            if (ctx != null) {
                items.add(
                    AccountFlowUtils.createSwitchItem(
                        ctx,
                        fragment.loginScene(),
                        false
                    )
                )
            }
            return items
        }
    }

    fun getAvailableWayType(fragment: BaseI18nLoginFragment): AvailableWaysViewModel.GetAvailableWayType {
        val args = fragment.arguments
        // Falls back to GetAvailableWayType(true, false) when the fragment has no arguments or
        // nothing is stored under the key.
        val ways = args?.getParcelable<AvailableWaysViewModel.GetAvailableWayType>(
            "get_available_ways_approach"
        ) ?: AvailableWaysViewModel.GetAvailableWayType(true, false)
        return ways
    }

    fun buildLoginParams(loginFlow: LoginFlowHost): EventParams20 {
        val params = EventParams20()
        // The cast throws unless loginFlow is a BaseAccountFlowFragment, and all four values are
        // read from that fragment.
        params.put(
            "enter_method",
            (loginFlow as BaseAccountFlowFragment?)!!.enterMethod
        )
        params.put(
            "enter_from",
            (loginFlow as BaseAccountFlowFragment?)!!.enterFrom
        )
        params.put(
            "login_panel_type",
            (loginFlow as BaseAccountFlowFragment?)!!.loginPanelType()
        )
        params.put(
            "page",
            (loginFlow as BaseAccountFlowFragment?)!!.eventPage()
        )
        return params
    }

    fun reportEmailUnfold(
        loginFlow: LoginFlowHost,
        enterFrom: String,
        enterMethod: String,
        hasPhone: Boolean,
        hasPw: Boolean,
    ) {
        // Sends click_need_help with the host's page, then email_unfold_other_methods with the
        // page fixed to login.
        val params1 = EventParams20()
        params1.put("enter_from", enterFrom)
        params1.put(
            "page",
            (loginFlow as BaseAccountFlowFragment?)!!.eventPage()
        )
        EventTracker43.trackEventAll("click_need_help", params1.params)
        val params2 = EventParams20()
        params2.put("enter_from", enterFrom)
        params2.put("enter_method", enterMethod)
        params2.put("page", "login")
        // putInt takes the value first and the key second, and each flag is sent as 1 or 0.
        params2.putInt(
            if (hasPhone) 1 else 0,
            "has_phone"
        )
        params2.putInt(
            if (hasPw) 1 else 0,
            "has_pw"
        )
        EventTracker43.trackEventAll("email_unfold_other_methods", params2.params)
    }

    fun reportSwitchToPassword(loginFlow: LoginFlowHost) {
        val params = loginFlow.eventParams()
        params.put("click", "log_in_with_password")
        params.put("platform", "email")
        EventTracker43.trackEventAll("switch_to_password", params.params)
    }

    fun reportEmailLogin(
        loginFlow: LoginFlowHost,
        ctx: Context,
    ) {
        // The recovery click is logged before the recovery screen opens, and both use the
        // email_login source.
        AccountRecoverNavigator.logRecoveryClick(
            "email_login",
            (loginFlow as BaseAccountFlowFragment?)!!.enterMethod
        )
        AccountRecoverNavigator.openRecovery(ctx, "email_login")
    }
}
