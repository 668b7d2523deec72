/*
 * On each scroll offset change, drives two animators that are created lazily and kept on the
 * component. The SlideAdaptionAnimator ranges from 0 to -maxTranslationDistance, and the
 * PaddingAdaptionAnimator starts from zero padding. Both are fed the same progress. Slide frames
 * update the video scene and both layers unless justCacheRaw is set. Padding frames go to
 * adaptionResultListener.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues
import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedCellAdaptionComponentV2

class FeedAdaptionListener(val component: FeedCellAdaptionComponentV2) : ScrollOffsetListener {
  override fun onOffsetChanged(translationDistance: Float, maxTranslationDistance: Float, afterImmersiveVValue: Float?) {
    if (!AdaptionFlags.enabled) return
    (component.slideAnimator ?: run {
      // Built once from the cell's pageKey and cellId, then stored on the component and attached
      // to adaptionView, so later calls reuse it.
      SlideAdaptionAnimator(
          SlideAdaptionParams(
              component.getCellState().cellParams?.pageKey,
              component.getCellState().cellParams?.cellId
          ),
          maxValue = -maxTranslationDistance,
          minValue = 0f
      ).also {
        component.slideAnimator = it
        it.attach(component.adaptionView, false, true)
      }
    }).apply {
      // Progress is distance over maximum, e.g. 150 / 300 = 0.5. Float division by a zero maximum
      // gives Infinity, or NaN when both are zero.
      animate(translationDistance / maxTranslationDistance) {
        // --- VIDEO ADAPTION
        if (!it.justCacheRaw) {
          component.onTransVideoScene(it)
          component.bottomParamsLayer()?.onSliding(afterImmersiveVValue)
          component.guideLayer()?.onSliding(afterImmersiveVValue)
        }
      }
    }
    (component.paddingAnimator ?: run {
      // This is the same paddingAnimator field that PaddingAdaptionListener fills, so whichever
      // listener runs first creates it.
      PaddingAdaptionAnimator(AdaptionPaddingValues(0, 0, 0, 0)).also {
        component.paddingAnimator = it
        it.attach(component.adaptionResultListener, false, true)
      }
    }).apply {
      animate(translationDistance / maxTranslationDistance) {
        component.adaptionResultListener.onChanged(it)
      }
    }
  }
}
