package app.ui

import com.google.gson.n

/**
 * Layout optimization feature gates.
 * All values default to true.
 */
object LayoutOptConfig {
    /**
     * Shared single instance; pdpConfig returns this same object.
     */
    val defaults = n().apply {
        LJJI(true, "enable_layout_twice_opt")
        LJJI(true, "enable_layout_dirty_opt")
        LJJI(true, "enable_layout_param_opt")
        LJJI(true, "enable_style_merge_opt")
        LJJI(true, "enable_static_style_opt")
    }

    /** PDP config provider. */
    val pdpConfig: n by lazy {
        // PdpMmkProvider copies this through its text, so changes to its result do not reach these
        // defaults.
        defaults
    }

}
