/*
 * Returns the pipeline config, keeping it only once the settings cache yields something other than
 * DEFAULT.
 */
package app.ui

import com.bytedance.pumbaa.pipeline.settings.EventPipelineConfig

object PipelineConfigHolder {

    @Volatile
    var cachedConfig: EventPipelineConfig? = null

    val DEFAULT = EventPipelineConfig()

    init {
        SettingsCache.registerDefaultListener(
            DEFAULT,
            "pumbaa_event_android"
        )
    }

    fun getConfig(): EventPipelineConfig {
        cachedConfig?.let { return it }
        val config = SettingsCache.get(
            EventPipelineConfig::class.java, "pumbaa_event_android",
            DEFAULT
        )
        // Compared by equals: while settings still give DEFAULT nothing is kept, so each call asks
        // the settings cache again.
        if (config != DEFAULT) {
            cachedConfig = config
        }
        return cachedConfig ?: DEFAULT
    }
}
