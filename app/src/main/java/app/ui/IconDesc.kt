/*
 * Pairs an optional icon string with an optional description string.
 */
package app.ui

data class IconDesc(val icon: String?, val desc: String?)
