package app.ui

/**
 * Listener for the live info preload result
 * @param onSuccess Callback with the need_preload flag
 * @param onFailure Callback on failure with error code and message
 */
class LivePreloadListener(
    val onSuccess: (Any?) -> Unit,
    val onFailure: (Int, String?) -> Unit
) : StrategyCenterListener {

    val preloadKey = "live_info_preload"

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onMessage(result: KeyValuePair3) {
        val taskResult = result.result
        // A null result is ignored and neither callback fires.
        if (taskResult != null) {
            try {
                val value = taskResult.value
                val jsonResult = (value as? TaskResult6)?.json
                if (jsonResult != null) {
                    // A missing need_preload key gives false, not a failure.
                    val needPreload = jsonResult.optBoolean("need_preload", false)
                    onSuccess(needPreload)
                } else {
                    onFailure(-1, "need_preload is null")
                }
            } catch (t: Throwable) {
                // Any error while reading the result is reported as code -1.
                onFailure(-1, t.message)
            }
        }
    }

    override fun onFail(taskKey: String, failResult: SFail) {
        // Failures for other task keys are ignored.
        if (taskKey == preloadKey) {
            onFailure(failResult.errorCode, failResult.errorMsg)
        }
    }

    override fun onSceneResult(scene: PSPScene, result: CallResult) {
    }
}
