package app.ui

import android.animation.AnimatorSet
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS150S0400000_30

object ReactionAnimHelper {
  @JvmField var sPrimaryAnimatorSet: WeakReference<AnimatorSet>? = null
  @JvmField val sPrimaryLazy: LazyValue = LazyFactory2.create(LazyMode.NONE, AFwS179S0000000_5.`get$arr$`(304))

  @JvmField var sSecondaryAnimatorSet: WeakReference<AnimatorSet>? = null
  @JvmField val sSecondaryLazy: LazyValue = LazyFactory2.create(LazyMode.NONE, AFwS179S0000000_5.`get$arr$`(305))

  @JvmStatic
  fun postAfterLayout(
    anchorView: View,
    isReverse: Boolean = false,
    shouldPreReset: Boolean = false,
    onEnd: AwS150S0400000_30? = null
  ) {
    HandlerHook.viewPost(anchorView, TransitAnimTask(anchorView, onEnd, isReverse, shouldPreReset))
  }
}
