/*
 * Routes an AI theater profile entry. It may refetch the cameo state, then picks an intro or
 * management entry type, and lets handleNavigateResult claim the navigation first. An intro entry
 * with camera and audio permissions and CameoPrefs enabled goes through openWithPermissions; every
 * other case starts the profile activity with a built bundle.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileServiceImpl
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

suspend fun navigateToProfileScreenCoroutine(impl: AITheaterProfileServiceImpl, refreshCameoState: Boolean, params: AITheaterProfileNavigateParams, activity: Activity, onComplete: (() -> Unit)?) {
    TraceLogger.begin("AITheaterProfileServiceImpl@d6e1.navigateToProfileScreen\$1")
    // A hidden cameo, or refreshCameoState set, refetches the current account's user before the
    // state is read below.
    if (impl.getTheaterCameoConfig().getState() is CameoHiddenState || refreshCameoState) {
        val rr = impl.getTheaterCameoConfig()
        val currentUserID = ServiceLocator.getLocator().getAccountService().getCurrentUserID()
        rr.fetchUser(currentUserID, false, null)
    }
    val state = impl.getTheaterCameoConfig().getState()
    // An explicit entryType wins; otherwise an available cameo maps to management and any other
    // state to intro.
    val str = params.entryType ?: if (impl.getTheaterCameoConfig().getState() is CameoAvailableState) "ai_theater_profile_management" else "ai_theater_profile_intro"
    val handleNavigateResult = AITheaterProfileServiceImpl.Companion.handleNavigateResult(activity, state, "ai_theater_profile_intro" == str, refreshCameoState)
    // When the handled result is true, progress is hidden and onComplete runs with no further
    // navigation.
    if (handleNavigateResult) {
        impl.progressController.hide()
        onComplete?.invoke()
        TraceLogger.end("AITheaterProfileServiceImpl@d6e1.navigateToProfileScreen\$1")
        return
    }
    if ("ai_theater_profile_intro" == str && PermissionResultUtils.hasPermission("android.permission.CAMERA") && PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO")) {
        if (CameoPrefs.isEnabled()) {
            val service = pluggableSpi(CreativeToolsPluginService::class.java)
            // An installed plugin that is not ready for recording stops here after hiding
            // progress, so the profile is not opened.
            if (service != null && service.isInstalled() && !service.isPluginReady(activity, "ai_theater_record", true)) {
                AigcDefaults.warn("AITheaterProfileServiceImpl", "ve plugin not installed, wait for download")
                impl.progressController.hide()
                onComplete?.invoke()
                TraceLogger.end("AITheaterProfileServiceImpl@d6e1.navigateToProfileScreen\$1")
                return
            }
            // openWithPermissions takes over; this path does not hide progress or call onComplete
            // itself.
            impl.openWithPermissions(params, state, str, activity, onComplete)
            TraceLogger.end("AITheaterProfileServiceImpl@d6e1.navigateToProfileScreen\$1")
            return
        }
    }
    // Reached when the entry type, a missing permission or CameoPrefs rules out the permission
    // path.
    val buildProfileBundle = AITheaterProfileServiceImpl.Companion.buildProfileBundle(params, state, str)
    AITheaterProfileServiceImpl.Companion.startProfileActivity(activity, buildProfileBundle, params.requestCode)
    impl.progressController.hide()
    onComplete?.invoke()
    TraceLogger.end("AITheaterProfileServiceImpl@d6e1.navigateToProfileScreen\$1")
}
