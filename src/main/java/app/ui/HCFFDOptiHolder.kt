/*
 * Singleton holding a default HCFFDOpti, a lazy wrapper around it and four flags copied from the
 * wrapper's value.
 */
package app.ui

import com.ss.android.ugc.slideslip.ab.HCFFDOpti

object HCFFDOptiHolder {
  val hcffdOpti: HCFFDOpti = HCFFDOpti(0, false, false, false)
  val hcffdOptiLazy: LazyValue = LazyFactory2.lazyValue { hcffdOpti }
  // Flags are read from the resolved value, not the default
  val lazyLoadEffectViewComponent: Int = (hcffdOptiLazy.getValue() as HCFFDOpti).lazyLoadEffectViewComponent
  /**
   * Each flag is computed once, during object initialization in declaration order, so
   * hcffdOptiLazy must stay declared above these lines.
   */
  val disableSlideSlipGestureComponent: Boolean = (hcffdOptiLazy.getValue() as HCFFDOpti).disableSlideSlipGestureComponent
  val lazyLoadCarouselScrollListener: Boolean = (hcffdOptiLazy.getValue() as HCFFDOpti).lazyLoadCarouselScrollListener
  val lazyAddMobileEffectGuideSubmitApiComponentListener: Boolean = (hcffdOptiLazy.getValue() as HCFFDOpti).lazyAddMobileEffectGuideSubmitApiComponentListener
}
