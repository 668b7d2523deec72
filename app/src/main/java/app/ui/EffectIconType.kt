package app.ui

/**
 * The category icon that an effect shows.
 */
enum class EffectIconType {
    EFFECT_ICON_FEMALE
}
