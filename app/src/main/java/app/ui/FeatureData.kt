/*
 * Generic key-value pair whose equality compares both key and typed value.
 */
package app.ui

data class FeatureData<T>(val key: String, val value: T)
