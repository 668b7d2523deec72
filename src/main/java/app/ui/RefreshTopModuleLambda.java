/*
 * Coroutine body launched after a successful skylight refresh in the play feed assem. It pushes
 * new interaction modules into the interact module view model and caches the top module, then
 * pushes tab modules into the play tab view model, both with the USER_REFRESH scene. The body
 * never suspends and returns Unit. create copies the captured values into a new instance, and
 * invoke builds one and runs it immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLivePlayFeedAssemV2;
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveInteractModuleVM;
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayTabVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

import webcast.api.feed.LiveTabMG;
import webcast.api.feed.MGModuleInteraction;
import webcast.api.feed.MGModuleTab;

@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLivePlayFeedAssemV2$refreshTopModuleDataBySkylightAPI$1$onSuccess$1$1", f = "MultiTopLivePlayFeedAssemV2.kt", l = {}, m = "invokeSuspend")
public final class RefreshTopModuleLambda extends SuspendLambda implements Function2 {

    public final MultiTopLivePlayFeedAssemV2 assem;
    // Interaction modules from the response; null is allowed and skips the interaction refresh.
    public final List<MGModuleInteraction> interactModules;
    public final LiveTabMG liveTabMg;
    // Tab modules from the response; null is allowed and skips the tab refresh.
    public final List<MGModuleTab> tabModules;

    public RefreshTopModuleLambda(List<MGModuleInteraction> interactModules, MultiTopLivePlayFeedAssemV2 assem, LiveTabMG liveTabMg, List<MGModuleTab> tabModules, Continuation<? super RefreshTopModuleLambda> completion) {
        super(2, (Continuation) completion);
        this.interactModules = interactModules;
        this.assem = assem;
        this.liveTabMg = liveTabMg;
        this.tabModules = tabModules;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshTopModuleLambda(this.interactModules, this.assem, this.liveTabMg, this.tabModules, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI$1$onSuccess$1$1");
        // The suspension marker is fetched, but the body has no suspension point, so it is never
        // returned.
        IntIntrinsics.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, this rethrows it before any view model or
        // cache is touched.
        ResultUtils.throwOnFailure(result);
        List<MGModuleInteraction> interactModules = this.interactModules;
        // A null or empty list skips both the view model refresh and the cache write, so an empty
        // response leaves the cached top module as it was.
        if (interactModules != null && !interactModules.isEmpty()) {
            if (this.interactModules != null) {
                // No tab list is passed here, because tabs are refreshed separately below. The
                // caller tag identifies this path.
                MultiTopLiveInteractModuleVM.refreshPageDefault((MultiTopLiveInteractModuleVM) this.assem.interactModuleVm.getValue(), this.interactModules, null, LiveSceneType.USER_REFRESH, "LiveCardAssem#notifyRefreshInteractionModule", 18);
            }
            // The cache is written from liveTabMg.topLive rather than from the list, and only
            // after the view model has been refreshed.
            MultiTopLiveDataCacheManager.cacheTopModule(this.liveTabMg.topLive, "manualRefreshPage");
        }
        List<MGModuleTab> tabModules = this.tabModules;
        // Tabs are handled independently: a response with tabs but no interaction modules still
        // refreshes the play tab view model.
        if (tabModules != null && !tabModules.isEmpty()) {
            if (this.tabModules != null) {
                ((MultiTopLivePlayTabVM) this.assem.playTabVm.getValue()).refreshTabModule(this.tabModules, LiveSceneType.USER_REFRESH);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI$1$onSuccess$1$1");
        return unit;
    }
}
