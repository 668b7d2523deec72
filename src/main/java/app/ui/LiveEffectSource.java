/*
 * Smaller effect source contract: two suspending fetches of effect groups, a suspending
 * availability check and a synchronous read of the cached groups.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public interface LiveEffectSource {
  Object fetchAllEffects(Continuation<? super List<EffectGroup<LiveEffect>>> continuation);

  List<EffectGroup<LiveEffect>> getCachedEffects();

  Object isAvailable(Continuation<? super Boolean> continuation);

  Object fetchLiveEffects(Continuation<? super List<EffectGroup<LiveEffect>>> continuation);
}
