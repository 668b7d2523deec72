/*
 * Opens the system settings page for the permission named in the bridge call. Permission 1 maps to
 * camera, 2 to photo album, and any other value is rejected with code -3. The intent is picked by
 * device manufacturer with a default fallback; it is reported to the router monitor, prepared, and
 * started through ApiCallHooks before the call succeeds.
 */
package app.ui

import android.os.Build
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class PermissionSettingsHandler : PermissionHandlerBase() {

    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2, ) {
        val permission = (model as PermissionParamModel).permission

        val permissionType = if (permission == 1) {
            PermissionType3.CAMERA
        } else if (permission == 2) {
            PermissionType3.PHOTOALBUM
        } else {
            PermissionType3.UNKNOWN
        }
        if (permissionType == PermissionType3.UNKNOWN) {
            BridgeCallbacks.reject(block, -3, "Illegal permission")
            return
        }

        val context = IBridgeSdkContext?.context
        // Without a host context, the call is rejected with code 0 and nothing is opened.
        if (context == null) {
            BridgeCallbacks.reject(block, 0, "Context not provided in host")
        } else {
            val current = Build.MANUFACTURER
            // Registry keys are lowercase, so the lookup does not depend on how the device
            // capitalizes its manufacturer name.
            val deviceManufacturer = current.lowercase()
            val createSettingsIntent = SettingsIntentRegistry.intents[deviceManufacturer]
            // If the manufacturer has no entry, or its resolve returns null, DefaultSettingsIntent
            // builds the intent instead.
            val intent = createSettingsIntent?.resolve(context) ?: DefaultSettingsIntent().create(context)
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")

            IntentLauncher.prepare(intent, context)
            ApiCallHooks.startActivity(
                context,
                intent,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnunYfVY5KkLgb010Lku2xgQccp3UV+ospeUpRQZAI864q3519z1/KtiSyETVTUbPA==",
                    null
                )
            )

            // Success only means the activity start was issued; it says nothing about whether the
            // user changed the permission.
            block.onSuccess(XModelFactory.fromClass(SettingsPageKey::class), "")
        }
    }
}
