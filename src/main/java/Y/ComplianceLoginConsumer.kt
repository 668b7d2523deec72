/*
 * Routes a result delivered to accept to one of four handlers, picked by method, and wraps each
 * handler in a matching TraceLogger begin and end pair. The constructor fields change meaning with
 * the handler: context is cast to a ComplianceBusinessActivityAssem, a Function0, a
 * ManageSeriesViewModel or a Function1, and token and nickName are used as route parameters, a
 * popup token and scene name, or report arguments.
 */
package Y

import app.ui.AdPageView
import app.ui.ApiException6
import app.ui.ClickTracker6
import app.ui.Consumer2
import app.ui.ComplianceAppealPopup
import app.ui.ExperimentManager2
import app.ui.FragmentUtils2
import app.ui.LoginFlags
import app.ui.PolicyNoticeFlags
import app.ui.PolicyNoticePopup
import app.ui.ScenePageHost
import app.ui.StringParser
import app.ui.TraceLogger
import app.ui.TriggerIdentity

import android.app.Activity

import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.business.banappeal.ComplianceBusinessActivityAssem
import com.ss.android.ugc.aweme.compliance.business.banappeal.popup.model.AppealStatusResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.UpdatedVideosResponse
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS40S2100000_27
import kotlin.jvm.internal.AwS554S0100000_27

open class ComplianceLoginConsumer(
        val context: Any?,
        val token: String?,
        val nickName: String?,
        val method: Int
) : Consumer2<Any?> {

    /**
     * A method value outside 0 to 3 does nothing. A context or input of the wrong type for the
     * chosen handler throws ClassCastException at its cast.
     */
    final override fun accept(r: Any?) {
        when (method) {
            0 -> onAppealStatus(r)
            1 -> onPolicyNoticeReady(r)
            2 -> onEditVideoTitle(r)
            3 -> onDisableTokenError(r)
        }
    }

    private fun onAppealStatus(it: Any?) {
        TraceLogger.begin("ComplianceBusinessActivityAssem@bd02.getAppealStatus\$2")
        val appealResponse: AppealStatusResponse = it as AppealStatusResponse
        // The feed refresh runs before the ad check, so it happens whether the appeal is shown now
        // or deferred.
        ServiceManager.get().getService(IPipFeedService::class.java).refreshFeed()
        // While an ad is showing, nothing is displayed; the response is kept on the assem with
        // isAppealPending set instead.
        if (!((context as ComplianceBusinessActivityAssem).adFragment.value as AdPageView).isADShowing()) {
            (context as ComplianceBusinessActivityAssem).isAppealShowed = true
            // The route is built once and gets its parameters, then goes either to the popup or
            // straight to open.
            val smartRoute: SmartRoute = SmartRouter.buildRoute(
                    FragmentUtils2.getHostActivity(context),
                    "//compliance/appeal_dialog"
            )
            smartRoute.withParam(
                    "appeal_info", appealResponse
            )
            // Token and nick name are attached only when StringParser reports them non-empty, so
            // the route can lack either one.
            if (StringParser.isNotEmpty(token)) {
                smartRoute.withParam("token", token)
            }
            if (StringParser.isNotEmpty(nickName)) {
                smartRoute.withParam("user_nick_name", nickName)
            }
            val hostActivity = FragmentUtils2.getHostActivity(context)
            // The popup path needs both the experiment flag and a non-null host activity. With the
            // flag on but no host activity, the route is opened directly.
            if (ExperimentManager2.instance.getSettings()
                            .isEnabled("compliance_appeal_popup") && hostActivity != null
            ) {
                PopupManager.showWithTrigger(
                    ComplianceAppealPopup(
                        hostActivity,
                        AwS554S0100000_27(smartRoute, 465)
                    ),
                    "compliance_appeal_popup",
                    TriggerIdentity(
                        "compliance_appeal_popup_pns_api_trigger"
                    )
                )
            } else {
                smartRoute.open()
            }
        } else {
            (context as ComplianceBusinessActivityAssem).isAppealPending = true
            (context as ComplianceBusinessActivityAssem).appealStatusResponse = appealResponse
        }
        TraceLogger.end("ComplianceBusinessActivityAssem@bd02.getAppealStatus\$2")
    }

    /**
     * Here token is the popup's token, nickName is the trigger's scene name, and context is the
     * callback given to the popup.
     */
    private fun onPolicyNoticeReady(scenePageHost: Any?) {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.displayInterceptor\$1\$onReadyDisplay\$2\$observable\$1")
        val activity: Activity? = (scenePageHost as ScenePageHost).activity
        // A null activity fails this check, so no popup is shown, but the trace is still ended.
        if (activity is Activity) {
            val token: String? = token
            val sceneName: String? = nickName
            val callback = context as Function0<*>?
            if (PolicyNoticeFlags.isNewStyle()) {
                PopupManager.showWithTrigger(
                    PolicyNoticePopup(
                        activity,
                        token,
                        null,
                        AwS554S0100000_27(callback, 496)
                    ),
                    sceneName,
                    TriggerIdentity(
                        "pns_compliance_policy_notice_trigger"
                    )
                )
            } else {
                PopupManager.show(
                    PolicyNoticePopup(
                        activity,
                        token,
                        null,
                        AwS554S0100000_27(callback, 497)
                    ), true
                )
            }
        }
        TraceLogger.end("PolicyNoticeServiceImpl@4917.displayInterceptor\$1\$onReadyDisplay\$2\$observable\$1")
    }

    /**
     * Builds the new view-model state from the response together with the token and nickName
     * fields, then sets it on the ManageSeriesViewModel held in context.
     */
    private fun onEditVideoTitle(it: Any?) {
        TraceLogger.begin("ManageSeriesViewModel@fe83.editVideoTitle\$2")
        val updatedVideosResponse = it as UpdatedVideosResponse
        (context as ManageSeriesViewModel).setState(
                AwS40S2100000_27(
                        updatedVideosResponse,
                        token,
                        nickName,
                        5
                )
        )
        TraceLogger.end("ManageSeriesViewModel@fe83.editVideoTitle\$2")
    }

    private fun onDisableTokenError(it: Any?) {
        TraceLogger.begin("OneClickLoginService@601d.disableTokenForOneClickLogin\$4")
        val throwable: Throwable = it as Throwable
        // When login is blocked, neither the report nor the callback runs.
        if (!LoginFlags.isBlocked()) {
            val errorCode: Int = (throwable as ApiException6).getErrorCode()
            // The error code is read from the throwable cast to ApiException6, reported with both
            // flags false, then passed to the Function1 callback.
            ClickTracker6.reportTokenDisable(token, nickName, false, false, errorCode)
            (context as Function1<Any, Any>).invoke(errorCode)
        }
        TraceLogger.end("OneClickLoginService@601d.disableTokenForOneClickLogin\$4")
    }

    /**
     * Stores the callback as context and leaves nickName null, so onDisableTokenError reports a
     * null nick name.
     */
    constructor(
            token: String?,
            function: Function1<Any?, Any>?,
            i: Int
    ) : this(function, token, null, i)
}
