/*
 * Defers reading SmEvents.EVENT_PREFIX until lazyConfig.value is first accessed.
 */
package app.livebinding

internal class ConfigHolder {
    val lazyConfig = lazy { SmEvents.EVENT_PREFIX }
}
