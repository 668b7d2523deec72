/*
 * Decides the contact-permission step of a relation auth pipeline and always returns a
 * RelationAuthResponse with action REQUEST. When the permission is already granted but not
 * authorized, it may return early on a first FYP pass; otherwise it records pop-up bookkeeping in
 * preferences and may show an auth dialog. When the permission is missing, it suspends on a
 * READ_CONTACTS request until the result or exception listener resumes the coroutine. Each call
 * first stores the context in the dialog control's lastContext, and the permission request reads
 * the activity back from there.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthDialogControl
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 通信录鉴权请求 - Processor
 */
class ContactRequestAuthProcessor(private val authDialogControl: RelationAuthDialogControl) :
    AuthProcessor() {

    /**
     * Created on first use, so the logger is only fetched when the granted-but-unauthorized path
     * logs.
     */
    private val imLogger = lazy { IMRouterBridge.getOutsideLoggerSpi() }

    override suspend fun process(context: RelationAuthContext): RelationAuthResponse {
        // Must run before the permission request below, which finds its activity through
        // authDialogControl.lastContext rather than through the local context.
        authDialogControl.lastContext = context
        val authConfig = context.config
        val activity = authConfig.activity
        val forceShow = authConfig.dialog.forceShow
        val isFYPScene = authConfig.scene == AuthScene.FYP
        // Set by the result listener's callback and read only after the suspended request resumes.
        var isContactShown = false
        val status = context.statusHolder.status

        if (status.isPermissionGranted) {
            if (status.isAuthorized) {
                RLog.e(
                    "contact_processor",
                    "Contact request auth processor fails. Uid and Did contact already granted."
                )
                // Already authorized leaves nothing to request, so this path reports isGranted
                // false rather than true.
                return RelationAuthResponse(
                    status.copy(isGranted = false),
                    AuthActionType.REQUEST
                )
            } else {
                // The show marker is shared with the Facebook processor, so the first FYP pass in
                // either processor consumes it. That pass returns requestPermissionShown true
                // without any dialog or preference write, and later passes fall through.
                if (isFYPScene && !AuthShowTimeStore.isShown("access_facebook_email_dialog")) {
                    AuthShowTimeStore.markShown("access_facebook_email_dialog")
                    return RelationAuthResponse(
                        status.copy(isGranted = false, requestPermissionShown = true),
                        AuthActionType.REQUEST
                    )
                }

                imLogger.value.d("contact_processor", "update auth show time")

                // Writes 1 where the Facebook processor writes 2 under the same key, together with
                // the current wall-clock time.
                AuthPreferences.getInstance().keva.storeInt("last_permission_pop_up_type", 1)
                AuthPreferences.getInstance().keva.storeLong("last_show_contact_time", System.currentTimeMillis())

                // Only forceShow values in MULTI_POP_UP_DIALOG show a dialog here; any other value
                // reports the granted permission as granted directly.
                return if (MULTI_POP_UP_DIALOG.contains(forceShow)) {
                    val shown = authDialogControl
                        .requestAuthDialog(
                            activity,
                            RContacts.CONTACT,
                            "user",
                            null
                        )
                    // Rereads the status from the holder after the suspending dialog call instead
                    // of reusing the earlier snapshot.
                    RelationAuthResponse(
                        context.statusHolder.status.copy(isGranted = shown),
                        AuthActionType.REQUEST
                    )
                } else {
                    RelationAuthResponse(
                        status.copy(isGranted = true),
                        AuthActionType.REQUEST
                    )
                }
            }
        } else {
            // Suspends until one of the two listeners resumes the continuation with a Boolean;
            // cancelling the calling coroutine cancels this wait.
            val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                val resultListener = ContactPermissionResultListener(
                    forceShow,
                    authDialogControl,
                    isFYPScene,
                    { shown: Boolean -> isContactShown = shown },
                    continuation
                )
                // request auth permission
                val request = PermissionRequester
                    .create(
                        getActivity(authDialogControl.lastContext.config),
                        TokenCert.with("bpea-pipeline_obtain_contact_access")
                    )
                    .permission("android.permission.READ_CONTACTS")
                // Attached before request() is called, so the result has a listener to reach.
                request.callbacks.setResultListener(resultListener)
                request.request(ContactPermissionExceptionListener(authDialogControl, continuation))
            }
            // Combines the listener's grant result with whether the listener reported the prompt
            // as shown.
            return RelationAuthResponse(
                context.statusHolder.status.copy(
                    isGranted = granted,
                    requestPermissionShown = isContactShown
                ),
                AuthActionType.REQUEST
            )
        }
    }
}
