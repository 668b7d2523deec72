/*
 * Holds one fixed default design configuration; config lazily resolves to that same default
 * instance on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.OSPDesignConfig

object OspDesignConfigs {
    val DEFAULT_CONFIG: OSPDesignConfig = OSPDesignConfig(false, 0, false, false, null, null)
    private val configLazy: Lazy<OSPDesignConfig> = lazy { DEFAULT_CONFIG }

    val config: OSPDesignConfig
        get() = configLazy.value
}
