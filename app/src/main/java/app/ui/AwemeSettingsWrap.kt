/*
 * Wraps a single untyped, nullable settings object in a data class.
 */
package app.ui

data class AwemeSettingsWrap(val awemeSettings: Any?)
