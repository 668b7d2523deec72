/*
 * Suspend lambda run with a CoroutineScope that starts three sibling coroutines in it and returns
 * Unit at once. HeaderHighlightsMyDataSourceCollector gets only the component, while
 * HeaderHighlightsMyCollectionCollector and HeaderHighlightsMyCollectionTotalCollector also get
 * the captured fragment. create copies the fragment and component into a new instance and stores
 * its argument in L$0, and invoke runs create and then invokeSuspend on that copy.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: HeaderStoryHighlightsMyCollectionComponent.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent$initObserver$1$1", f = "HeaderStoryHighlightsMyCollectionComponent.kt", l = {}, m = "invokeSuspend")
public final class HighlightsCollectionObserverLambda extends SuspendLambda implements Function2 {
    public final Fragment $fragment;
    // Scope argument stored by create; invokeSuspend casts it to CoroutineScope, so it must hold
    // one before the body runs.
    public Object L$0;
    public final HeaderStoryHighlightsMyCollectionComponent this$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((HighlightsCollectionObserverLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Parameter order differs from field order, with the fragment first and the component second;
    // create passes them the same way.
    public HighlightsCollectionObserverLambda(Fragment fragment, HeaderStoryHighlightsMyCollectionComponent headerStoryHighlightsMyCollectionComponent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = headerStoryHighlightsMyCollectionComponent;
        this.$fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HeaderStoryHighlightsMyCollectionComponent headerStoryHighlightsMyCollectionComponent = this.this$0;
        HighlightsCollectionObserverLambda highlightsCollectionObserverLambda = new HighlightsCollectionObserverLambda(this.$fragment, headerStoryHighlightsMyCollectionComponent, continuation);
        highlightsCollectionObserverLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) highlightsCollectionObserverLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Reading the scope once makes all three launches share the same parent scope.
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Launch order fixes only start order; each launch call returns without waiting, so none
        // of the three waits for the one before it.
        CoroutineLauncher.launch(coroutineScope, null, null, new HeaderHighlightsMyDataSourceCollector(this.this$0, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new HeaderHighlightsMyCollectionCollector(this.$fragment, this.this$0, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new HeaderHighlightsMyCollectionTotalCollector(this.$fragment, this.this$0, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver$1$1");
        return unit;
    }
}
