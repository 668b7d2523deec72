/*
 * Exposes LiveSettings through a static getter that Java callers can reach directly.
 */
package app.ui

object LiveSettingsHolder {

    @JvmStatic
    fun getSettings() = LiveSettings
}
