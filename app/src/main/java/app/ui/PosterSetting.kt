/*
 * Holds a Boolean setting fetched lazily from Field.default, with no derived flag.
 */
package app.ui

object PosterSetting {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_player_production_0115") }
}
