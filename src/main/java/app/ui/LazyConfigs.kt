/*
 * Reads the OSP prepare engine config from settings once, on first access.
 */
package app.ui

object LazyConfigs {
    val config by lazy {
        settings.getValue(IESSettingsProxy::class.java).OSPPrepareEngineConfig
    }
}
