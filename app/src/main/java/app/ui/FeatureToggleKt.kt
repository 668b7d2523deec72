/*
 * Exposes a flag computed lazily once, whose value is always false.
 */
package app.ui

@Suppress
val enabledLazy = lazy { false }
fun enabled() = enabledLazy.value as Boolean
