/*
 * Holds shared filter models, the registry of rule checkers looked up by name, and the matcher
 * that evaluates a node's filter list. findMatchingResult walks the filters in order. It resolves
 * each name to a checker through rulesByName, converts the operator text with parseOperator and
 * asks the checker whether the value passes. The first filter that passes decides the result. A
 * filter is either a plain rule, an empty-name catch-all, or a "logic" group of sub-lists.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel

object FilterAbilityRules {
    /**
     * Referenced by AgeGateNode.getFilterList.
     */
    val loginStatus = FilterAbilityModel("login_status", "==", "1", "not_run")
    private val removeApp = FilterAbilityModel("remove_app_language", "==", "1", "not_run")
    private val launchFromMain = FilterAbilityModel("launch_from_main", "==", "0", "not_run")
    private val removeWith = FilterAbilityModel("remove_content_language", "==", "1", "not_run")
    private val didContentLanguageStatus = FilterAbilityModel("did_content_language_show_status", "==", "1", "not_run")
    private val contentLanguageDataEmptyCheck = FilterAbilityModel("content_language_data_empty_check", "==", "1", "not_run")
    val removeNujInPreload = FilterAbilityModel("remove_nuj_in_preload", "==", "1", "not_run")
    val removeInterestSelect = FilterAbilityModel("remove_interest_select", "==", "1", "not_run")
    val autoLogin = FilterAbilityModel("auto_login", "==", "1", "not_run")
    val guestMode = FilterAbilityModel("guest_mode", "==", "1", "not_run")
    val privacyHighlightsDataEmptyCheck = FilterAbilityModel("privacy_highlights_data_empty_check", "==", "1", "not_run")
    val adChoiceEmpty = FilterAbilityModel("ad_choice_empty", "==", "1", "not_run")
    val showSubscription = FilterAbilityModel("show_subscription", "==", "0", "not_run")
    val adSubscriptionDataEmptyCheck = FilterAbilityModel("ad_subscription_data_empty_check", "==", "1", "not_run")
    val freeTrialDataEmptyCheck = FilterAbilityModel("free_trial_data_empty_check", "==", "1", "not_run")
    val deeplinkEmpty = FilterAbilityModel("deeplink_empty", "==", "1", "not_run")
    val deeplinkNodeSkip = FilterAbilityModel("deeplink_node_skip", "==", "1", "not_run")
    val forecastShowLogin = FilterAbilityModel("forecast_show_login", "==", "1", "not_run")

    /**
     * Each entry is keyed by its name in rulesByName; a filter name with no entry here is reported
     * as unknown at match time.
     */
    val ruleList = listOf(
        ShowCountRule,
        AdSubscriptionDataEmptyCondition,
        LoginNoticeCondition,
        AppLanguageRule,
        AppLogEventRule,
        AppRegionRule,
        ClientVersionRule,
        ContentLanguageDataEmptyCondition,
        CurrentNujNodeProvider,
        DeeplinkNodeRule,
        DeviceRegionRule,
        EmailVerifyRule,
        DidEmptyCondition,
        DidContentLanguageShowStatusCondition,
        FeedReadyParam,
        FollowStatusRule,
        FreeTrialDataEmptyCondition,
        GuestModeCondition,
        IntentionCheckRule,
        LastPassedNujPageProvider,
        LastRealShownNujPageProvider,
        LastShowDialogProvider,
        LaunchFromMainCondition,
        LoginStatusCondition,
        MinAgeRule,
        NewRegisteredUserParam,
        NujRevampRowAb,
        NujRevampUsEuAbCondition,
        NujRevampKrCondition,
        NujDialogShowListRule,
        NujIsEndCondition,
        NujPagePassedListRule,
        NujPageRealShownListRule,
        CoinNujRevampIconAb,
        CoinNujRevampLanguageAb,
        OldUserCondition,
        PrivacyHighlightsDataEmptyCondition,
        PrivateAccountCondition,
        RegionPolicyRule,
        ResetPasswordRule,
        SafeModeRule,
        RemoveNujInPreloadCondition,
        SmsVerifyRule,
        StudentRule,
        TeenModeRule,
        SwipeUpStayTimeRule,
        DefaultAllowListChecker,
        TimeWindowRule,
        TosAcceptRule,
        UserAgeRule,
        DeeplinkSkipCondition,
        FirstLaunchCondition,
        UserTypeRule,
        VerifyStatusRule,
        WelcomeRule,
        WifiRule,
        SettingsRequestReadyCondition,
        ConsentBoxHuCondition
    )

    /**
     * associateBy keeps the last checker when two share a name, so a later duplicate would hide
     * the earlier one.
     */
    val rulesByName: Map<String, AllowListChecker> = ruleList.associateBy { it.name }

    /**
     * Unrecognised text, including case variants such as "IN", maps to UNKNOWN rather than
     * throwing; what that means is left to each checker's matches.
     */
    fun parseOperator(op: String): Operator {
        return when (op) {
            "==" -> Operator.EQUAL
            "!=" -> Operator.NOT_EQUAL
            "<" -> Operator.LESS_THAN
            "<=" -> Operator.LESS_THAN_OR_EQUAL
            ">" -> Operator.GREATER_THAN
            ">=" -> Operator.GREATER_THAN_OR_EQUAL
            "in" -> Operator.IN
            "not_in" -> Operator.NOT_IN
            else -> Operator.UNKNOWN
        }
    }

    /**
     * Returns the matching key and that filter's result. The key is "" for a catch-all, "logic"
     * for a logic group, or "name;operator;value" for a plain rule, e.g. "login_status;==;1". With
     * no match or an empty list, both parts are null.
     */
    fun findMatchingResult(filters: List<FilterAbilityModel>): Pair<String?, String?> {
        for (filter in filters) {
            // An empty name matches unconditionally, so any filters after it are never evaluated.
            if (filter.name.isEmpty()) {
                return "" to filter.result
            }
            if (filter.name == "logic") {
                // A "logic" filter matches when every rule of any one sub-list passes
                val subList = filter.subFilters
                // Sub-lists are ORed and rules within one are ANDed. An empty sub-list passes at
                // once. An empty subFilters list matches nothing, and the loop moves on to the
                // next filter.
                for (innerList in subList) {
                    var allPass = true
                    for (subFilter in innerList) {
                        val key = subFilter.name
                        if (!rulesByName.containsKey(key)) {
                            // Unknown names are reported on every evaluation and then checked by
                            // DefaultAllowListChecker instead of failing.
                            PageAbilityTracker.reportUnknownRule(key)
                        }
                        val checker = rulesByName[key] ?: DefaultAllowListChecker
                        val op = parseOperator(subFilter.operator)
                        if (!checker.matches(op, subFilter.value)) {
                            allPass = false
                            // The first failing rule ends this sub-list, and the next sub-list is
                            // tried.
                            break
                        }
                    }
                    if (allPass) {
                        return "logic" to filter.result
                    }
                }
            } else {
                val key = filter.name
                if (!rulesByName.containsKey(key)) {
                    PageAbilityTracker.reportUnknownRule(key)
                }
                val checker = rulesByName[key] ?: DefaultAllowListChecker
                val op = parseOperator(filter.operator)
                // A failed plain rule is not an error; the loop simply continues with the next
                // filter.
                if (checker.matches(op, filter.value)) {
                    return "${filter.name};${filter.operator};${filter.value}" to filter.result
                }
            }
        }
        return null to null
    }
}
