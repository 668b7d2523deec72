/*
 * Multi-container variant: when the flag is on, it creates or reuses the component's shared
 * paddingAnimator with zero padding, attached to adaptionResultListener. It then animates it at
 * translationProgress / offsetProgress and forwards each frame to that listener.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues
import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedCellAdaptionComponentV2

class PaddingAdaptionListener(val component: FeedCellAdaptionComponentV2) : ScrollOffsetListener3 {
  override fun onScrollOffset(translationProgress: Float, offsetProgress: Float) {
    if (!FeedAdaptionMultiContainerFlag.enabled) return
    (component.paddingAnimator ?: run {
      PaddingAdaptionAnimator(AdaptionPaddingValues(0, 0, 0, 0)).also {
        component.paddingAnimator = it
        it.attach(component.adaptionResultListener, false, true)
      }
    }).apply {
      // For example, 0.2 / 0.4 gives progress 0.5.
      animate(translationProgress / offsetProgress) {
        component.adaptionResultListener.onChanged(it)
      }
    }
  }
}
