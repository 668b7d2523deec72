/*
 * A coroutine lambda that subscribes a DraftBoxBannerController observer to the view model's draft
 * list LiveData, using the controller's own lifecycle owner. invoke builds a new instance through
 * create and immediately runs invokeSuspend with Unit. invokeSuspend has no suspension point,
 * rethrows an incoming failure result, and wraps its work in begin/end trace markers.
 */
package app.ui;

import app.callbacks.LiveDataObserver;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.components.migration.DraftBoxMigrationComponent$init$6", f = "DraftBoxMigrationComponent.kt", l = {}, m = "invokeSuspend")
public final class DraftBoxMigrationInitJob extends SuspendLambda implements Function2 {

    public final DraftBoxPageViewModel model;
    public final DraftBoxBannerController bannerController;

    public DraftBoxMigrationInitJob(DraftBoxPageViewModel model, DraftBoxBannerController controller, Continuation<? super DraftBoxMigrationInitJob> $completion) {
        super(2, (Continuation) $completion);
        this.model = model;
        this.bannerController = controller;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each call copies the captured model and controller into a new instance, so every run
        // gets its own continuation.
        return (Continuation<Unit>) (Continuation) new DraftBoxMigrationInitJob(model, bannerController, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftBoxMigrationComponent@a71e.init$6");
        // The returned marker is discarded because the body never suspends.
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        DraftBoxPageViewModel viewModel = model;
        LiveData liveData;
        // A null model or a null LiveData skips the subscription; the trace still ends and Unit is
        // returned.
        if (viewModel != null && (liveData = viewModel.draftListLiveData) != null) {
            DraftBoxBannerController bannerController = this.bannerController;
            liveData.observe(bannerController.lifecycleOwner, new LiveDataObserver(bannerController, 108));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftBoxMigrationComponent@a71e.init$6");
        return unit;
    }
}
