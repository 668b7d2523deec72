/*
 * Helpers that fetch the follow-tab ability tied to a fragment and run a block after an optional
 * delay.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.follow.spi.FollowTabAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowTabAbilityKt {
    public static final FollowTabAbility getFollowTabAbility(Fragment fragment) {
        return AbilityStore.getAbility(AbilityContexts.ofFragment(fragment, null), FollowTabAbility.class, null);
    }

    public static final void runAfterDelay(long j, Function0<Unit> function0) {
        // Zero and negative delays, such as 0 or -5, skip the delaying task and launch the block
        // at once. Each branch builds a new scope that is not kept, so a caller has no handle to
        // cancel it.
        if (j <= 0) {
            DispatcherBase coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher4.launch(CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE), null, null, new RunInMainThreadContinuation(function0, null), 3);
            return;
        }
        CoroutineLauncher4.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher), null, null, new RunDelayInMainThreadContinuation(j, function0, null), 3);
    }
}
