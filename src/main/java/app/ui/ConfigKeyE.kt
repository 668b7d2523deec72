/*
 * Holds three keys, each read from ConfigStore once on first access.
 */
package app.ui

object ConfigKeyE {

    val keyE by lazy { ConfigStore.read("002b") }

    val keyF by lazy { ConfigStore.read("002d") }

    val keyG by lazy { ConfigStore.read("002c") }
}
