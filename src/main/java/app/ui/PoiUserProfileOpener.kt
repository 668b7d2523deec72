/*
 * Opens the user profile from a place-detail screen, but only for a logged-in user whose context
 * resolves to an activity. A logged-out user gets the login and register view instead. With coarse
 * location permission, the follow-up task is handed to a coroutine on the IO dispatcher; without
 * it, the task is invoked at once.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import kotlin.jvm.internal.AwS450S0200000_22

class PoiUserProfileOpener(val context: Context?) : PoiUserProfileAction {
    override fun openUserProfile(
        clickSource: ClickSource,
        poiDetailParams: PoiDetailParams,
        mobParams: PoiListApi.PoiDetailResponse
    ) {
        // A null context, or one with no activity behind it, ends the call silently before any
        // login or permission check.
        val context = this.context ?: return
        val activity = ContextUtils.findActivity(context) ?: return
        val accountService = AccountServices.userService() as UserService
        val isUserLoggedIn = accountService.isLogin()

        // Check login status and handle appropriately
        if (!isUserLoggedIn) {
            val loginService = AccountServices.loginService()
            val builder = LoginRequestBuilder()
            builder.activity = ContextUtils.findActivity(context)
            builder.enterFrom = "poi_suggest_edit"
            val loginRequest = LoginRequest(builder)
            
            loginService.showLoginAndRegisterView(loginRequest)
            return
        }

        // Follow-up task, run directly or from the location coroutine
        val onPermissionsGranted = AwS450S0200000_22(context, poiDetailParams, 39)

        // Check location permission and proceed
        val hasLocationPermission = PermissionUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        
        if (hasLocationPermission) {
            val dispatcher = DispatcherRegistry.current
            val scope = CoroutineScopeFactory.create(CoroutineDispatchers.IoDispatcher)
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                DynamicSuggestEditOnClick(activity, this, onPermissionsGranted, null),
                3
            )
        } else {
            // Without the permission, the task runs on the calling thread with both arguments
            // null.
            onPermissionsGranted(null, null)
        }
    }
}
