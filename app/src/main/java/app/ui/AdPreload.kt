/*
 * Exposes a Boolean flag fetched lazily through Field.default and cached after its first read.
 */
package app.ui

object AdPreload {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_homepages_startcache") }

    val isEnabled by setting
}
