/*
 * Registry of link-mic abilities. It tracks active and pending abilities, start times, priorities
 * and mutex state. It accepts scene listeners and scene-change notifications, and exposes the
 * FanTicketAbility.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LinkMicAbilityRegistry {
    void addSceneListener(SceneListener sceneListener);

    List<String> getActiveAbilities();

    long getAbilityStartTime(String str);

    FanTicketAbility getFanTicketAbility();

    Pair<Integer, Long> getMutexState();

    /**
     * MutexStateUtil treats a null or empty result here as the ability being idle.
     */
    List<String> getPendingAbilities(String str);

    boolean hasAbility(String str);

    boolean isMutexed(String str);

    void notifySceneChange(AbilityState2 abilityState2, String str);

    void removeSceneListener(SceneListener sceneListener);

    void setAbilityPriorities(Map<String, Integer> map);

    boolean tryStart(String str, Function0 function0, Function1 function1);
}
