package app.ui

import com.google.gson.JsonObject

/**
 * data defaults to a fresh JsonObject instance, but null can still be passed explicitly.
 */
data class SourceInfo(
    val data: JsonObject? = JsonObject(),
    val bizTrackingParams: ExtraParamsProvider? = null
)
