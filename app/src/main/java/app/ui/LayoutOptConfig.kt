package app.ui

import com.google.gson.JsonObject

/**
 * Layout optimization feature gates.
 * All values default to true.
 */
object LayoutOptConfig {
    /**
     * Shared single instance; pdpConfig returns this same object.
     */
    val defaults = JsonObject().apply {
        addProperty("enable_layout_twice_opt", true)
        addProperty("enable_layout_dirty_opt", true)
        addProperty("enable_layout_param_opt", true)
        addProperty("enable_style_merge_opt", true)
        addProperty("enable_static_style_opt", true)
    }

    /** PDP config provider. */
    val pdpConfig: JsonObject by lazy {
        // PdpMmkProvider copies this through its text, so changes to its result do not reach these
        // defaults.
        defaults
    }

}
