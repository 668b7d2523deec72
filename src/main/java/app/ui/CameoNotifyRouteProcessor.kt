/*
 * Routes a "cameo" notification payload either to the cameo creation screen or to the profile edit
 * route. process runs three synchronous guards in turn: activity, profile service, then lifecycle
 * owner. The first guard that fails returns a failed RouteResult with a reason. Otherwise process
 * launches a coroutine in the activity's lifecycleScope, which checks the user id, the navigation
 * config and a cameo info request, then lets the payload's success flag and the current cameo
 * state pick the destination. Outcomes inside the coroutine are only logged or routed and never
 * reach the caller.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoItemInfoModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.notify.route.AITheaterCameoNotifyRoutePayload
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import kotlinx.coroutines.launch
import java.util.Collections

class CameoNotifyRouteProcessor : RouteProcessor {
    override val routeNames: List<String> = Collections.singletonList("cameo")
    override val payloadType: Class<AITheaterCameoNotifyRoutePayload> = AITheaterCameoNotifyRoutePayload::class.java

    override fun process(routeContext: RouteContext, routePayload: Any): RouteResult {
        // The cast throws ClassCastException for any other payload type; payloadType declares the
        // expected class.
        val payload = routePayload as AITheaterCameoNotifyRoutePayload
        val logger = routeContext.createLogger(TAG)
        val activity = ActivityUtils.findActivity(routeContext.context)
        if (activity == null) {
            logger.v("context is not an Activity, skip routing")
            return RouteResult("failed", "no_activity")
        }
        // A missing service makes the nullable cast yield null, and the run block then returns the
        // failed result straight from process.
        val profileService = pluggableSpi(AITheaterProfileService::class.java) as AITheaterProfileService? ?: run {
            logger.v("AITheaterProfileService not found, skip routing")
            return RouteResult("failed", "no_profile_service")
        }
        // The smart cast makes lifecycleScope usable below, and that scope cancels the launched
        // work once the activity is destroyed.
        if(activity !is LifecycleOwner){
            logger.v("activity is not a LifecycleOwner, skip routing")
            return RouteResult("failed", "no_lifecycle_owner")
        }
        activity.lifecycleScope.launch {
            val currentUserId: String? = ServiceLocator.getInstance().accountService.currentUserID
            // Null and empty ids both end the coroutine without navigating.
            if (currentUserId.isNullOrEmpty()) {
                logger.v("current user id is null, skip routing")
                return@launch
            }
            val aigcConfig = BusinessResolver.create(AIConfigKey)?.navigateConfig
            if (aigcConfig == null) {
                logger.v("navigation is not enabled, skip routing")
                return@launch
            }
            val enabled = aigcConfig.enable()
            // When enable() returns false, the URL from urlProvider is opened on the main thread
            // in place of the cameo flow, and the coroutine then ends.
            if (!enabled) {
                val url = aigcConfig.urlProvider(activity)
                MainThreadExecutor.runOnMainThread {
                    SmartRouter.buildRoute(activity, url).open()
                }
                logger.v("navigation is not enabled, skip routing")
                return@launch
            }
            val cameoConfig = profileService.getTheaterCameoConfig()
            val profileInfoResult = cameoConfig.requestCameoInfo(currentUserId, false, null)
            // On a failed request the profile edit route is opened with the route context rather
            // than the activity.
            if (profileInfoResult.isFailure) {
                logger.v(
                    buildString { append("requestCameoInfo failed: ").append(profileInfoResult.exceptionOrNull()?.message) }
                )
                SmartRouter.buildRoute(routeContext.context, "aweme://profile_edit").open()
                return@launch
            }
            // The state is read after requestCameoInfo, from a fresh getTheaterCameoConfig call.
            val profileState = profileService.getTheaterCameoConfig().currentState()
            // Only an explicit false takes this branch, and a null success goes to the else branch
            // like true. This path asks for a refreshed cameo state and tags the event with a new
            // random id.
            if (payload.success == false) {
                logger.i("payload.success is false, launch with navigateToProfileScreen")
                profileService.startCameoCreation(
                    activity,
                    AITheaterProfileNavigateParams(
                        refreshCameoState = true,
                        profileEventModel = AITheaterProfileEventModel(
                            eventId = UuidGenerator.randomUuid(),
                            eventName = "push_cameo",
                            recallWay = payload.recallWay
                        )
                    ),
                    null
                )
            } else {
                if (profileState is CameoAvailableState) {
                    logger.i("payload.success is true, currentState is available, launch with navigateToProfileScreen")
                    // autoShowVisibilityScopeSheet is true only when the available cameo's id
                    // equals payload.cameoId, e.g. both "c1"; different ids open the screen
                    // without the sheet.
                    profileService.startCameoCreation(
                        activity,
                        AITheaterProfileNavigateParams(
                            refreshCameoState = false,
                            enterFrom = "ai_theater_profile_management",
                            cameoItemInfo = AITheaterCameoItemInfoModel(
                                profileState.cameoId,
                                profileState.cameoName,
                                null
                            ),
                            profileEventModel = AITheaterProfileEventModel(
                                eventName = "push_cameo",
                                recallWay = payload.recallWay
                            ),
                            autoShowVisibilityScopeSheet = profileState.cameoId == payload.cameoId
                        ),
                        null
                    )
                } else {
                    logger.i("payload.success is true, currentState is not available, launch with profile route")
                    SmartRouter.buildRoute(routeContext.context, "aweme://profile_edit").open()
                }
            }
        }
        // Returned once the coroutine is launched, without waiting for it to finish.
        return RouteResult("completed", "cameo_async_dispatched")
    }

    override fun getBusinessType() {}

    companion object {
        private const val TAG = "AITheaterCameoNotifyRouteProcessor"
    }
}
