/*
 * Wraps a single string key, and data class equality compares only that key.
 */
package app.ui

data class PaywallType(val key: String)
