/*
 * Contract for a component that suspends until an effect is ready, passing the effect and a string
 * to onReady, under a settable millisecond timeout.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface EffectPreloader extends ComponentMarker {
    Object ensureEffectReady(Function2<? super Effect, ? super String, Unit> onReady, Continuation<? super Unit> completion);

    long getTimeoutMs();

    void setTimeoutMs(long timeoutMs);
}
