/*
 * Handles one contact-permission request in a chain. If the email dialog is enabled and not yet
 * shown, it marks it shown, calls the callback with true and rejects the chain. Otherwise it
 * stores the prompt type and time, requests the permission, and accepts or rejects the chain by
 * the result.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthDialogControl

suspend fun requestContactPermissionContinuation(
    control: RelationAuthDialogControl,
    emailDialogEnabled: Boolean,
    callback: Function1<Boolean, Unit>,
    chain: RequestChain?,
) {
    TraceLogger.begin("RelationAuthDialogControl@8c10.requestContactActualPermission\$2\$interceptor\$1\$intercept\$1")
    // Once the email dialog key is marked shown, later calls always take the permission path, so
    // this branch runs at most once per store.
    if (emailDialogEnabled && !AuthShowTimeStore.instance.hasShown("access_facebook_email_dialog")) {
        AuthShowTimeStore.instance.markShown("access_facebook_email_dialog")
        callback(true)
        chain?.reject()
        // The trace is ended on this early return as well, so every begin has a matching end.
        TraceLogger.end("RelationAuthDialogControl@8c10.requestContactActualPermission\$2\$interceptor\$1\$intercept\$1")
        return
    } else {
        // The show type and time are stored before the request, so they are recorded even when the
        // permission is denied.
        control.logger.value.log("auth_dialog_control", "update auth show time")
        control.prefs.storeInt("last_permission_pop_up_type", 1)
        control.prefs.storeLong("last_show_contact_time", System.currentTimeMillis())
        val context = control.context
        val result = control.requestPermission(context, ContactSource.CONTACT, "authorize", null)
        if (result) {
            chain?.accept()
        } else {
            chain?.reject()
        }
    }
    TraceLogger.end("RelationAuthDialogControl@8c10.requestContactActualPermission\$2\$interceptor\$1\$intercept\$1")
}
