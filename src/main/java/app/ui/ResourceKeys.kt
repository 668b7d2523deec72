/*
 * Builds the start and stop resource keys lazily, each once on first use.
 */
package app.ui

object ResourceKeys {
    val startKey by lazy { resourceKey { "kU.start" } }
    val stopKey by lazy { resourceKey { "kU.stop" } }
}
