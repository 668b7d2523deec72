/*
 * View state with one-shot signals carrying explosion and video-rain effect data.
 */
package app.ui

data class IMAwemeIdDatabaseState(
    val showExplosionEffect: OneShot<ExplosionEffectState>,
    val showVideoRainEffect: OneShot<VideoRainEffectState>,
) : ViewState
