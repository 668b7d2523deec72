/*
 * A singleton factory that logs analytics around the personalization consent popup and reacts to
 * the user's choice. createPopup stores the caller's params in extraParams and returns a
 * DsaRecommendationPopup, so it must run before show, onDismiss or onConsentChanged for those
 * params to reach their events. The field is shared by all later calls until it is overwritten.
 * Each tracking method builds a fresh ParamsBuilder with the same enter fields and login_type,
 * then appends extraParams through addExtraParams.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.spi.IHomePageService

object PersonalizationConsentPopup : BasePopupFactory(){
    const val enterFrom = "tts_page"
    const val enterMethod = "tts_pop_up"

    var extraParams: Map<String, String>? = null

    val complianceService by lazy { pluggableSpi(IComplianceBusinessService::class.java) }
    val homePageService by lazy { pluggableSpi(IHomePageService::class.java) }
    override fun show() {
        val params = ParamsBuilder()
        params.putSanitized("enter_method", enterMethod)
        params.putSanitized("enter_from", enterFrom)
        // Assumes the user service is an AccountUserServiceImpl; any other type throws
        // ClassCastException. login_type is "1" when logged in and "0" otherwise.
        params.putSanitized("login_type", if ((ServiceLocator.userService() as AccountUserServiceImpl).isLogin()) "1" else "0")
        addExtraParams(params)

        EventTracker.trackEventAll("manage_feeds_pop_up", params.params)
    }

    override fun onDismiss() {
        val params = ParamsBuilder()
        params.putSanitized("enter_method", enterMethod)
        params.putSanitized("enter_from", enterFrom)
        params.putSanitized("login_type", if ((ServiceLocator.userService() as AccountUserServiceImpl).isLogin()) "1" else "0")
        addExtraParams(params)

        EventTracker.trackEventAll("close_manage_feeds_pop_up", params.params)

    }

    @JvmStatic
    fun addExtraParams(params: ParamsBuilder) {
        // When the config flag is off, no extra params are added at all.
        if (!ConfigHolder.lazyValue.value) return

        val extraParamsMap = extraParams
        if (extraParamsMap != null) {
            val entries = extraParamsMap.entries
            val iterator = entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Extra values go in through putString, not putSanitized as the fixed fields do.
                params.putString(entry.key, entry.value)
            }
        }
    }

    /**
     * Any status other than APPROVE or REJECT does nothing.
     */
    override fun onConsentChanged(status: ConsentStatus) {
        if (status == ConsentStatus.APPROVE) {
            val complianceService =
                complianceService
            val complianceStatusLiveData =
                complianceService?.getComplianceStatusLiveData()
            // flag is 1 only when the service exists and its LiveData holds true; a null or false
            // value gives 0.
            val flag =
                complianceService != null && complianceStatusLiveData != null && complianceStatusLiveData.value == true
            val params = ParamsBuilder()
            params.putSanitized("enter_method", enterMethod)
            params.putSanitized("enter_from", enterFrom)
            // putInt takes the value first and the key second.
            params.putInt(if (flag) 1 else 0, "flag")
            params.putSanitized("status", "on")
            params.putSanitized(
                "login_type",
                if ((ServiceLocator.userService() as AccountUserServiceImpl).isLogin()) "1" else "0"
            )
            addExtraParams(params)

            EventTracker.trackEventAll(
                "confirm_personalization_status_change",
                params.params,
            )
            // Approval passes false to isMinorModeLocked and rejection passes true; both then
            // refresh the home page.
            complianceService?.isMinorModeLocked( false)
            homePageService?.refresh()

        } else if (status == ConsentStatus.REJECT) {
            // Here flag is inverted: a missing service or a null or false value gives 1, and true
            // gives 0.
            val flag =
                !(complianceService?.getComplianceStatusLiveData()?.value ?: false)
            val params = ParamsBuilder()
            params.putSanitized("enter_method", enterMethod)
            params.putSanitized("enter_from", enterFrom)
            params.putInt(if (flag) 1 else 0, "flag")
            params.putSanitized("status", "off")
            params.putSanitized(
                "login_type",
                if ((ServiceLocator.userService() as AccountUserServiceImpl).isLogin()) "1" else "0"
            )
            addExtraParams(params)

            EventTracker.trackEventAll(
                "confirm_personalization_status_change",
                params.params,
            )

            complianceService?.isMinorModeLocked(true)
            homePageService?.refresh()
        }
    }

    /**
     * Ignores status and param; availability depends only on NonPersonalizedFeedsHelper.
     */
    override fun isAvailable(status: ConsentStatus, param: CollectConsentParam): Boolean {
        return NonPersonalizedFeedsHelper.isNonPersonalizedFeedsEnabled()
    }

    override fun createPopup(context: Context, param: CollectConsentParam): PopupDispatcher {
        extraParams = param.params
        return DsaRecommendationPopup(context, param)
    }
}
