/*
 * Resolves the deferred animator and passes it, with the given value state, to
 * AnimatorFactory.observe, bracketed by trace begin and end calls.
 */
package app.ui

import android.animation.ValueAnimator
import kotlinx.coroutines.CoroutineScope

class JumpAvatarWhenTypingSubscription(
   val animator: DeferredValue2<ValueAnimator>,
   val state: ValueState<Int>
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      TraceLogger.begin("SingleTitleBarCenterAssem@32f.subscribeToJumpAvatarWhenTyping\$1\$2");
      // The animator is obtained only when the coroutine runs, not when this object is built.
      AnimatorFactory.observe(animator.getValue(), state);
      TraceLogger.end("SingleTitleBarCenterAssem@32f.subscribeToJumpAvatarWhenTyping\$1\$2");
   }
}
