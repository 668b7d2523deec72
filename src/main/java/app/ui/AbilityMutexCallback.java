/*
 * Adapts a LinkMicAbilityManager to the AbilityMutexHost contract for one named ability. Ability
 * lookups go to the manager's abilities map. Finishing a mutex removes that ability's pending
 * MutexTask, then passes the result callback, the fallback and the task's mutexAbilities to the
 * manager's static handleMutexResult.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AbilityMutexCallback implements AbilityMutexHost {
    public final String abilityName;
    public final LinkMicAbilityManager manager;
    public final Function0<Unit> onFallback;
    public final Function1<MutexResult, Unit> onResult;

    public AbilityMutexCallback(LinkMicAbilityManager linkMicAbilityManager, String str, Function1<? super MutexResult, Unit> function1, Function0<Unit> function0) {
        this.manager = linkMicAbilityManager;
        this.abilityName = str;
        this.onResult = (Function1<MutexResult, Unit>) function1;
        this.onFallback = function0;
    }

    @Override // app.ui.AbilityMutexHost
    public final LinkMicAbility getAbility(String str) {
        return this.manager.abilities.get(str);
    }

    @Override // app.ui.AbilityMutexHost
    public final void dispatchMutexFinish(MutexResult mutexResult) {
        // The task is read before removal so its mutexAbilities can still be handed on; when no
        // task is pending, null is passed in their place.
        MutexTask mutexTask = this.manager.pendingTasks.get(this.abilityName);
        this.manager.pendingTasks.remove(this.abilityName);
        LinkMicAbilityManager.handleMutexResult(this.abilityName, this.onResult, this.onFallback, mutexResult, mutexTask != null ? mutexTask.mutexAbilities : null);
    }
}
