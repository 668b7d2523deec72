/*
 * Optional pair of a common and a custom value, both defaulting to null.
 */
package app.ui

 data class MixinModel<S, T>(val common: S? = null, val custom: T? = null)
