/*
 * Coroutine body run after a successful top module request. When the response carries interaction
 * modules, it caches liveTabMg.topLive, passes that same object to the callback, and logs the
 * scene. A null or empty module list does nothing beyond tracing. create copies the captured
 * values into a new instance, and invoke runs a new copy at once.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

import webcast.api.feed.LiveTabMG;
import webcast.api.feed.MGModuleInteraction;
import webcast.api.feed.TabMGTopLive;

@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveInteractModuleVM$requestTopModuleInternal$1$onSuccess$1$1", f = "MultiTopLiveInteractModuleVM.kt", l = {}, m = "invokeSuspend")
public final class RequestTopModuleLambda extends SuspendLambda implements Function2 {

    // Receives the top live object that was just cached. It is called only when interaction
    // modules are present, so an empty response produces no call.
    public final Function1<TabMGTopLive, Unit> callback;
    public final List<MGModuleInteraction> interactModules;
    public final LiveTabMG liveTabMg;
    public final LiveSceneType scene;

    public RequestTopModuleLambda(List<MGModuleInteraction> interactModules, LiveTabMG liveTabMg, Function1<? super TabMGTopLive, Unit> callback, LiveSceneType scene, Continuation<? super RequestTopModuleLambda> completion) {
        super(2, (Continuation) completion);
        this.interactModules = interactModules;
        this.liveTabMg = liveTabMg;
        this.callback = (Function1<TabMGTopLive, Unit>) callback;
        this.scene = scene;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RequestTopModuleLambda(this.interactModules, this.liveTabMg, this.callback, this.scene, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal$1$onSuccess$1$1");
        IntIntrinsics.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, this rethrows it before any caching or
        // callback.
        ResultUtils.throwOnFailure(result);
        List<MGModuleInteraction> interactModules = this.interactModules;
        if (interactModules != null && !interactModules.isEmpty()) {
            // The cache is written before the callback, so it is already updated even if the
            // callback throws.
            MultiTopLiveDataCacheManager.cacheTopModule(this.liveTabMg.topLive, "requestTopModuleInternal");

            this.callback.invoke(this.liveTabMg.topLive);
            // Reached only after the callback returns normally; the scene is appended in its
            // string form.
            LiveLog.i("MultiTopLiveTopModuleVM", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("MultiTopLiveTopModuleVM requestInteractModules: onSuccess. scene: ").append(this.scene)));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiTopLiveInteractModuleVM@2cfd.requestTopModuleInternal$1$onSuccess$1$1");
        return unit;
    }
}
