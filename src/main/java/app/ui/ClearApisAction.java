/*
 * Suspend lambda that cancels and forgets pending requests for a list of API names under one
 * scene. Each name is paired with the scene as an ApiKey and looked up in the shared
 * EcomApiLifecycleManager.pendingRequests map. Every listener still reachable through the stored
 * weak references is cancelled before the key is removed. The work runs once, without suspending,
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager$clearApis$1", f = "EcomApiLifecycleManager.kt", l = {}, m = "invokeSuspend")
public final class ClearApisAction extends SuspendLambda implements Function2 {
    public final List<String> $apis;
    public final String $scene;

    // Arguments come scene first, then the API list; create keeps that order when it copies them.
    public ClearApisAction(String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$apis = list;
        this.$scene = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        List<String> list = this.$apis;
        return (Continuation<Unit>) (Continuation) new ClearApisAction(this.$scene, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EcomApiLifecycleManager@22cc.clearApis$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        Map requests = EcomApiLifecycleManager.pendingRequests;
        List<String> apis = this.$apis;
        String str = this.$scene;
        // Locking the shared map makes lookups, cancels and removals for all keys one step with
        // respect to other code that locks the same map.
        synchronized (requests) {
            for (String apiName : apis) {
                ApiKey key = new ApiKey(apiName, str);
                ArrayList references = (ArrayList) ((LinkedHashMap) EcomApiLifecycleManager.pendingRequests).get(key);
                // A key with no entry skips the cancel loop but still reaches remove, which does
                // nothing for an absent key.
                if (references != null) {
                    for (WeakReference weakReference : (ArrayList<WeakReference>) references) {
                        IListener iListener = (IListener) weakReference.get();
                        // A reference whose listener has already been collected yields null and is
                        // skipped.
                        if (iListener != null) {
                            iListener.cancel();
                        }
                    }
                }
                EcomApiLifecycleManager.pendingRequests.remove(key);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcomApiLifecycleManager@22cc.clearApis$1");
        return unit;
    }
}
