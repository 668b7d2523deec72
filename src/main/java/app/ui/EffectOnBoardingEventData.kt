/*
 * Pairs EffectOnBoardingData with the EffectOnBoardingEventCallback that travels with it.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.effectonboarding.EffectOnBoardingData

data class EffectOnBoardingEventData(
  val routerData: EffectOnBoardingData,
  val callback: EffectOnBoardingEventCallback
)
