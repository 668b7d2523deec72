/*
 * A bridge method that reports or requests push permission. A "get" operation returns status 2
 * when permission is granted and 0 otherwise. Any other operation shows a pre-permission dialog
 * when permission is not granted and leaves completion to the dialog's button listeners. When
 * permission is already granted, it succeeds at once with auth result 1.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.tiktok.lite.R

class PushPermissionBridgeMethod : PushOperationBridgeMethod() {
    override fun handle(
        model: PushOperationParams,
        completion: CompletionBlock<PushOperationResult>,
        type: XBridgePlatformType
    ) {
        // A null operation becomes empty and is handled as a request, not a query.
        val operation = model.operation ?: ""
        val context = bridgeSdkContext
        val activity = context?.context?.findActivity()
        // A missing or finishing activity fails with code -1 before any check, because both the
        // permission check and the dialog need it.
        if (activity == null || activity.isFinishing) {
            BridgeCallbacks.fail(completion, -1, "activity is null")
            return
        }

        val isAllowed = PermissionChecker.isGranted(activity)

        if (operation == "get") {
            val status = if (isAllowed) {
                2
            } else {
                0
            }
            val result = ModelFactory.create(PushOperationResult::class.java, null)
            result.setStatus(status.toString())
            completion.onSuccess(result, "")
            return
        }

        // Completion is not called on this path; the allow and deny listeners receive it together
        // with the shared result object.
        if (!isAllowed) {
            // Non-string values are stored by their string form
            val trackInfoMap = HashMap<String, String>()
            model.trackInfo?.forEach { (key, value) ->
                trackInfoMap[key] = if (value is String) value else value.toString()
            }

            val result = ModelFactory.create(PushOperationResult::class.java, null)

            val builder = AlertDialogBuilder(activity)

            builder.setTitle(R.string.s8h)
            builder.setMessage(R.string.s8k)
            builder.setPositiveButton(
                R.string.s8j,
                PermissionDialogAllowListener(
                    activity = activity,
                    eventParams = trackInfoMap,
                    result = result,
                    completion = completion,
                    method = this
                ),
                false
            )
            builder.setNegativeButton(
                R.string.s8i,
                PermissionDialogDenyListener(
                    eventParams = trackInfoMap,
                    result = result,
                    completion = completion,
                    method = this
                ),
                false
            )

            AlertDialogShower(builder).show()

            // The show event is tracked with the same string map the listeners receive.
            EventTracker.trackEventAll("push_pre_permission_show", trackInfoMap)
        } else {
            val result = ModelFactory.create(PushOperationResult::class.java, null)
            result.setAuthResult(1)
            completion.onSuccess(result, "")
        }
    }
}
