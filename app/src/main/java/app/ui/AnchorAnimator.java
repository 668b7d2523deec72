/*
 * Extends AnchorSettler with settleWith, which also takes a callback for leftover velocity and,
 * like settle, suspends until it yields a Float.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AnchorAnimator extends AnchorSettler {
    Object settleWith(OffsetSource offsetSource, float velocity, Function1<? super Float, Unit> onRemainingVelocity, Continuation<? super Float> continuation);
}
