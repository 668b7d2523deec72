/*
 * Holds a title, a link and an optional icon string for one service entry.
 */
package app.ui

data class ServiceOption(val title: String, val link: String, val icon: String?)
