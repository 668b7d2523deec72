/*
 * Declares the operations for looking up, checking, downloading, applying and releasing live
 * effects. Each method that takes a Continuation is a Kotlin suspend function as seen from Java:
 * it returns either its result or the coroutine-suspended marker, and in the suspended case it
 * delivers the result later through that continuation.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public interface EffectRepository {
    void clearEffects();

    void release();

    void updateEffectMap(Map map);

    Object fetchEffect(String str, String str2, String str3, Continuation<? super LiveEffect> continuation);

    Object fetchEffectById(String effectId, Continuation<? super LiveEffect> continuation);

    Object fetchEffectsByIds(List<String> list, Continuation<? super List<? extends LiveEffect>> continuation);

    /**
     * Callback form of fetchEffectsByIds: results are delivered to callback instead of being
     * returned.
     */
    void fetchEffectsAsync(List<String> list, Function1<? super List<? extends LiveEffect>, Unit> callback);

    boolean isEffectMatch(String str, String str2);

    Object applyEffect(String str, String str2, String str3, Continuation continuation, Function0 function0, Function1 function1, Function1 function12, boolean z, boolean z2);

    Object isEffectDownloaded(String str, String str2, String str3, Continuation<? super Boolean> continuation);

    Object prefetchEffect(String str, String str2, Continuation<? super Unit> continuation);

    /**
     * Plain synchronous check on an Effect, unlike isEffectDownloaded, which is a suspend call
     * whose Boolean may arrive through its continuation.
     */
    boolean isEffectReady(Effect effect);
}
