package app.ui

import android.os.Bundle
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Nothing has a default, so carouselActionMethod and every other field must be given.
 * Equality includes bundle, and Bundle compares by reference, not by its contents.
 */
data class EffectClickMobInfo(
    val effect: Effect,
    val imprPos: Int,
    val tabName: String,
    val tabKey: String,
    val bundle: Bundle,
    val carouselActionMethod: String,
    val isEffectAutoApplied: Boolean
)
