/*
 * Reports API init stages as "tako_api_init" JSON events carrying the experiment value, flags,
 * error and a UUID fixed when the class loads.
 */
package app.ui

import org.json.JSONObject
import java.util.UUID

object ApiInitTracker {
    /**
     * Generated once when this class is loaded and sent with every API init event.
     */
    val uuid: String = UUID.randomUUID().toString()

    /**
     * Volatile so that a value set in trackStage on one thread is seen by initializers that read
     * it on another thread.
     */
    @Volatile
    var sugPreStarted: Boolean = false

    fun trackStage(stage: String, errorMessage: String?, isIndependentApi: Boolean, isRetry: Boolean) {
        if (stage == "stage_sug_pre_start") {
            sugPreStarted = true
        }
        val paramsJson = JSONObject().apply {
            put("enable_opt", ExperimentSwitch.enableOpt.value)
            put("stage", stage)
            put("is_independent_api", isIndependentApi)
            put("is_retry", isRetry)
            // A null errorMessage leaves this key out, because org.json's put removes the mapping
            // when given null.
            put("error_message", errorMessage)
            put("uuid", uuid)
        }
        EventTracker.trackText2ImageJson("tako_api_init", paramsJson)
    }
}
