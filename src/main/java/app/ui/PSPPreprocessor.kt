/*
 * Rewrites a string by running a named strategy inside a registered strategy-center scene. If
 * ScenePolicy disables it, the scene is missing, or the run gives no string, the input comes back
 * unchanged.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData

data class PSPPreprocessor(
    val sceneKey: String,
    val strategyKey: String,
    val extraParams: Map<String, Any>
) : Preprocessor {
    override fun transform(input: String): String {
        // The input is passed as a list of one-character strings. The policy defaults are added
        // last, so they replace any key of the same name.
        val params = mutableMapOf<String, Any>(
            "input" to input.map { it.toString() },
            "extra_params" to extraParams
        ).apply {
            putAll(ScenePolicy.defaultParams)
        }

        if (!ScenePolicy.isEnabled(params)) {
            return input
        }

        val scene = SceneRegistry.getInstance().getScene(sceneKey)
        return scene?.let {
            val result = TTMStrategyCenterManager.runScene(it, strategyKey, TTMParamData(params))
            (result?.value as? String) ?: input
        } ?:input
    }
}
