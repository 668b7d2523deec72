/*
 * Cache key with value equality, pairing a path string and an optional URL for resultCache
 * lookups.
 */
package app.ui

data class PanelKey(val imagePath: String, val imageTosUrl: String?)
