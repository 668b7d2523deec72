/*
 * Drives the after-login hook chain held in HookRegistry. Pending AfterLoginHook2 steps run one at
 * a time, and each step calls dispatchNext when it is done. Once the queue is empty, every active
 * LoginLifecycleListener gets onFinish. startAll is the matching onStart broadcast.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;

public final class AfterLoginHookDispatcher {
    public static void finishAll() {
        Iterator iterator = HookRegistry.activeHooks.iterator();
        while (iterator.hasNext()) {
            ((LoginLifecycleListener) iterator.next()).onFinish();
        }
    }

    public static void startAll() {
        Iterator iterator = HookRegistry.activeHooks.iterator();
        while (iterator.hasNext()) {
            ((LoginLifecycleListener) iterator.next()).onStart();
        }
    }

    /**
     * Takes the head of the pending queue and runs it with the bundle. The hook decides when to
     * call back here, so a hook that never does ends the chain before finishAll.
     */
    public static void dispatchNext(Bundle bundle) {
        if (!HookRegistry.pendingHooks.isEmpty()) {
            AfterLoginHook2 nextHook = (AfterLoginHook2) ListProtector.remove(HookRegistry.pendingHooks, 0);
            nextHook.execute(bundle);
        } else {
            finishAll();
        }
    }
}
