/*
 * Runs the Facebook step of the relation auth pipeline and always returns a RelationAuthResponse
 * with action REQUEST, apart from one state that throws. The first FYP pass returns early.
 * Otherwise it writes pop-up bookkeeping, then branches on the stored status.
 * Granted-but-unauthorized may show a dialog. A missing permission goes either straight to
 * requestAuthorization or through a dialog that, once accepted, prepares the Facebook SDK first.
 * Like the contact processor, it stores the context in lastContext before anything else.
 */
package app.ui

import com.facebook.FacebookSdk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.relation.auth.fb.IFacebookAppIdSyncService
import com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthDialogControl

/**
 * FB请求处理逻辑
 */
class FacebookRequestAuthProcessor(private val authDialogControl: RelationAuthDialogControl) :
    AuthProcessor() {

    private val imLogger = lazy { IMRouterBridge.getOutsideLoggerSpi() }

    override suspend fun process(context: RelationAuthContext): RelationAuthResponse {
        authDialogControl.lastContext = context
        val authConfig = context.config
        val activity = authConfig.activity
        val forceShow = authConfig.dialog.forceShow
        val isFYPScene = authConfig.scene == AuthScene.FYP
        val bundle = authConfig.bundle
        if (isFYPScene) {
            // Uses the same show marker as the contact processor, so only the first FYP pass
            // across both processors returns requestPermissionShown true, skipping preferences and
            // dialogs.
            if (!AuthShowTimeStore.isShown("access_facebook_email_dialog")) {
                AuthShowTimeStore.markShown("access_facebook_email_dialog")
                return RelationAuthResponse(
                    context.statusHolder.status.copy(isGranted = false, requestPermissionShown = true),
                    AuthActionType.REQUEST
                )
            }
        }

        imLogger.value.d("fb_processor", "update auth show time")

        // Written before any status check, so the throwing path and the declined-dialog path still
        // record type 2 and the current time.
        AuthPreferences.getInstance().keva.storeInt("last_permission_pop_up_type", 2)
        AuthPreferences.getInstance().keva.storeLong("last_show_contact_time", System.currentTimeMillis())

        val fbOldStatus = context.statusHolder.status
        return if (fbOldStatus.isPermissionGranted) {
            if (fbOldStatus.isAuthorized) {
                // The contact processor returns isGranted false for this same state; this one
                // throws instead.
                throw IllegalStateException("wrong status in FBRequestAuthProcessor")
            } else {
                // Shows a dialog only for MULTI_POP_UP_DIALOG values; any other value is reported
                // granted from the old snapshot.
                if (MULTI_POP_UP_DIALOG.contains(forceShow)) {
                    val shown = authDialogControl.requestAuthDialog(
                        getActivity(context.config),
                        RContacts.FACEBOOK,
                        "user",
                        bundle
                    )
                    RelationAuthResponse(
                        context.statusHolder.status.copy(isGranted = shown),
                        AuthActionType.REQUEST
                    )
                } else {
                    val continuation = fbOldStatus.copy(isGranted = true)
                    RelationAuthResponse(continuation, AuthActionType.REQUEST)
                }
            }
        } else {
            // Values outside ALWAYS_SHOW_AUTH_POP_UP_DIALOG skip the dialog and request
            // authorization directly.
            if (!ALWAYS_SHOW_AUTH_POP_UP_DIALOG.contains(forceShow)) {
                val retult = authDialogControl
                    .requestAuthorization(getActivity(context.config), context)
                RelationAuthResponse(
                    context.statusHolder.status.copy(isGranted = retult),
                    AuthActionType.REQUEST
                )
            } else {
                // Passes config.activity directly, while the other calls resolve the activity
                // through getActivity.
                val go = authDialogControl.requestAuthDialog(
                    activity,
                    RContacts.FACEBOOK,
                    "user",
                    bundle
                )
                // A declined dialog ends with isGranted false and never touches the SDK.
                if (!go) RelationAuthResponse(
                    context.statusHolder.status.copy(isGranted = false),
                    AuthActionType.REQUEST
                )
                else {
                    // Before sdkInitialize, the app id service, if one is registered, is queried
                    // and an async refresh is started.
                    if (!FacebookSdk.isInitialized()) {
                        pluggableSpi<IFacebookAppIdSyncService>()?.let {
                            it.getFacebookAppId()
                            it.getFacebookToken()
                            it.refreshFacebookAppIdAsync()
                        }
                        // An SdkInitException is caught, so authorization below still runs after a
                        // failed init.
                        try {
                            FacebookSdk.sdkInitialize(AppContextHolder.get())
                            FacebookAnalyticsBridge.setDataProcessingOptions(
                                arrayOf("LDU"),
                                DataProcessingOptionsCallback(939524611)
                            )
                        } catch (e: SdkInitException) {
                            // SDK init failure is ignored, the auth request still goes on
                        }
                    } else {
                        // When the SDK is already initialized, only the async app id refresh is
                        // started.
                        pluggableSpi<IFacebookAppIdSyncService>()?.refreshFacebookAppIdAsync()
                    }

                    // Status is reread from the holder after the suspending calls rather than
                    // taken from fbOldStatus.
                    val r = authDialogControl
                        .requestAuthorization(getActivity(context.config), context)
                    RelationAuthResponse(
                        context.statusHolder.status.copy(isGranted = r),
                        AuthActionType.REQUEST
                    )
                }
            }
        }
    }
}
