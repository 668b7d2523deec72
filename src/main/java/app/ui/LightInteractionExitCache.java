/*
 * Loads the saved light interaction exit entries for one scope into LightInteractionExitManager,
 * as a coroutine body. Under a lock on the object received by create, it opens the key-value repo
 * named after the scope and clears it first when the clear-cache setting is on. It then validates
 * the stored entries and restores the valid ones into the manager's bean cache. Finally it stores
 * the repo in manager.keva and sets pendingJob to null. Holding the lock for the whole sequence
 * keeps other code that synchronizes on the same object from running in the middle of it.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionExitServiceImpl$initCache$1$1", f = "LightInteractionExitServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class LightInteractionExitCache extends SuspendLambda implements Function2 {
    public final String $scope;
    // Set only in create, from its first argument; invokeSuspend synchronizes on it, so the task
    // must be started through create or invoke.
    public Object lock;

    public LightInteractionExitCache(String scope, Continuation<? super LightInteractionExitCache> continuation) {
        super(2, (Continuation) continuation);
        $scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LightInteractionExitCache lightInteractionExitCache = new LightInteractionExitCache($scope, (Continuation) continuation);
        lightInteractionExitCache.lock = obj;
        return (Continuation<Unit>) (Continuation) lightInteractionExitCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LightInteractionExitServiceImpl@10e1.initCache$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Object object = this.lock;
        final String str = $scope;
        synchronized (object) {
            System.currentTimeMillis();
            LightInteractionExitManager manager = LightInteractionExitManager.INSTANCE;

            // The repo name is the fixed prefix plus the scope, so the scope chat opens
            // light_interaction_exit_bean_chat, and each scope gets its own store.
            Keva repo = KevaImpl.getRepo(StringBuilderCache.release(StringBuilderCache.obtain().append("light_interaction_exit_bean_").append(str)), 1);
            // Clearing happens before getAll, so the entries read afterwards come from the
            // already-cleared repo.
            if ((Boolean) LightInteractionFlags.clearCacheSwitch.getValue()) {
                repo.clear();
            }
            Map<String, ?> all = repo.getAll();
            manager.verifyEntries(all, repo);
            // verifyEntries sees the full map first; only the entries collectValidEntries then
            // keeps are restored into manager.beanCache.
            manager.restoreBeans(manager.collectValidEntries(all, repo), manager.beanCache);
            // keva and pendingJob are set last, after the cache is filled, while the lock is still
            // held.
            manager.keva = repo;
            manager.pendingJob = null;

        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LightInteractionExitServiceImpl@10e1.initCache$1$1");
        return unit;
    }
}
