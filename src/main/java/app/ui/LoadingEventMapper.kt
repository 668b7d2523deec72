package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class LoadingEventMapper {
  /**
   * A null effect always maps to idle, whatever the loading flag says.
   */
  suspend operator fun invoke(it: Effect?, loading: Boolean, effectId: String?): EffectLoading {
    // Active only while loading an effect other than the given one
    return if (loading && it != null && it.effectId != effectId) {
      EffectLoadingActive
    } else {
      EffectLoadingIdle
    }
  }
}
