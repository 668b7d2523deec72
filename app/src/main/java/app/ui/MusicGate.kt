/*
 * Exposes a Boolean flag loaded lazily through Field.default on first read.
 */
package app.ui

object MusicGate {

    val setting: Lazy<Boolean> = lazy { Field.default("appearance_back") }

    val isEnabled by setting
}
