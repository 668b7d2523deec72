/*
 * Disables the current effect for an image list view model, wrapping the call in trace begin and
 * end markers.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

class DisableEffectContinuation(
  private val viewModel: ImageListViewModel,
  private val effectService: BillboardEffectService,
  private val liveEffect: LiveEffect
) {
  suspend operator fun invoke() {
    TraceLogger.begin("ImageListViewModel@65ae.disableCurrentEffectAndAutoDisplay$1")
    // rootData is null when the state holder or its current state is absent, and the Boolean
    // result is discarded.
    viewModel.billboardEffectController.disableEffect(effectService, liveEffect, viewModel.stateHolder?.currentState()?.rootData)
    TraceLogger.end("ImageListViewModel@65ae.disableCurrentEffectAndAutoDisplay$1")
  }
}
