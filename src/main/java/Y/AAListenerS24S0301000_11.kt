/*
 * Does one of three jobs, chosen by kind. Kinds 0 and 1 restore a view on cancel and on end
 * respectively: they make it visible, apply the saved bottom margin, invoke the callback and,
 * behind three feature checks, clear a view tag. Kind 2 treats view as a Fragment, params as a
 * pager, bottomMargin as an item index and callback as a view that is refreshed on start; on end
 * it selects that pager item unless the host is finishing.
 */
package Y

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import X.ActivityResolver
import X.ButtonMarginHelper
import X.ButtonVisibilityHelper
import X.CaptionGate
import X.ComponentViewHelper
import X.CustomView
import X.PagerView
import X.SceneHost
import X.ViewUtils
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.isSceneViewDestroyed
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.tiktok.lite.R

class AAListenerS24S0301000_11(var view: Any?, var params: Any?, var bottomMargin: Int, var callback: Any?, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
      when (this.kind) {
        0 -> {
          ViewUtils.setAlpha((view) as View?, 1.0f)
          // 0 is the value of View.VISIBLE; kind 0 also resets alpha to 1, which kind 1 does not.
          ViewUtils.setVisibility(0, (view) as View?)
          ((params) as ViewGroup.MarginLayoutParams?)?.bottomMargin = bottomMargin
          ViewUtils.setLayoutParams((view) as View?, (params) as ViewGroup.MarginLayoutParams?)
          val illegalAccessParamsResult: (() -> Unit)? = ((callback) as (() -> Unit)?)
          illegalAccessParamsResult?.invoke()
          // The R.id.ean tag on the view is cleared to null when any one of the three checks is
          // enabled; with all three off, nothing more happens.
          if (!CaptionGate.isEnabled() && !LowScreenOptimizeAB.isEnabled() && !ButtonVisibilityHelper.isEnabled()) {
          }
          else {
            val originValue = ButtonMarginHelper.config
            ComponentViewHelper.setTag(R.id.ean, (view) as View?, null)
          }
        }
        1 -> {
        }
        2 -> {
        }
      }
    }

    override fun onAnimationEnd(animator: Animator) {
      when (this.kind) {
        0 -> {
        }
        1 -> {
          ViewUtils.setVisibility(0, (view) as View?)
          ((params) as ViewGroup.MarginLayoutParams?)?.bottomMargin = bottomMargin
          ViewUtils.setLayoutParams((view) as View?, (params) as ViewGroup.MarginLayoutParams?)
          val illegalAccessParamsResult: (() -> Unit)? = ((callback) as (() -> Unit)?)
          illegalAccessParamsResult?.invoke()
          if (!CaptionGate.isEnabled() && !LowScreenOptimizeAB.isEnabled() && !ButtonVisibilityHelper.isEnabled()) {
          }
          else {
            val originValue = ButtonMarginHelper.config
            ComponentViewHelper.setTag(R.id.ean, (view) as View?, null)
          }
        }
        2 -> {
          val safFragment = pluggableSpi(IDetailFeedSafService::class.java)?.getSafFragment((view) as Fragment)
          val sceneHost = safFragment as? SceneHost
          // isFinished comes from the SceneHost if the SAF fragment is one (true when its scene
          // view is destroyed or it is finishing); otherwise it comes from the activity found
          // through the pager's context, and with no activity it stays null, so the pager is left
          // alone.
          var isFinished: Boolean? = null
          if(sceneHost != null)
            isFinished = when {
              sceneHost.isSceneViewDestroyed -> true
              sceneHost.isFinishing -> true
              else -> false
            }
          else {
            val activity = ActivityResolver.findActivity(((params) as CustomView).context)
            if(activity != null)
              isFinished = activity.isFinishing
          }
          // The pager is touched only when isFinished is false and the fragment's activity is
          // non-null.
          if((isFinished == false) && ((view as Fragment).activity != null)) {
            val pagerView: PagerView = (params) as CustomView
            // runCatching discards any exception from prepare or setCurrentItem, so a failure
            // there does not escape the animation callback.
            runCatching {
              pagerView.prepare()
              pagerView.setCurrentItem(this@AAListenerS24S0301000_11.bottomMargin, false)
            }
          }
        }
      }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
      when (this.kind) {
        0 -> {
        }
        1 -> {
        }
        2 -> {
          ((callback) as CustomView).refresh()
        }
      }
    }
}
