/*
 * Holds a version range as two plain strings, from and to.
 */
package app.ui

data class AppVersionRange(val from: String, val to: String)
