/*
 * Reads the current value state from the one-shot holder and passes it, with the animator, to
 * AnimatorFactory.observe inside a trace span.
 */
package app.ui

import android.animation.ValueAnimator
import kotlinx.coroutines.CoroutineScope

class BotJumpAvatarTask(val animator: ValueAnimator,    val state: OneShot<ValueState<Int>>) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      TraceLogger.begin("BotTitleBarCenterAssem@780.initSubscribe\$6\$1");
      val currentState: ValueState<Int> = state.value;
      AnimatorFactory.observe(animator, currentState);
      TraceLogger.end("BotTitleBarCenterAssem@780.initSubscribe\$6\$1");
   }
}
