/*
 * Coroutine lambda that runs before a page change on the bottom profile tab. After rethrowing a
 * failed resume, it asks PageModelManager to load the page model, with a click-tab reason and
 * true, only when no model is held yet.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "BottomProfileObserver.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.profiletab.BottomProfileObserver$beforePageChangeHandle$1")
public final class BottomProfileBeforePageChangeHandler extends SuspendLambda implements Function2 {

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BottomProfileObserver@b5db.beforePageChangeHandle$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure in obj is rethrown here, so no load is attempted after a failed resume.
        ResultUtils.throwOnFailure(obj);
        // Load the page model on the first tab click if it is not there yet.
        if (PageModelManager.model == null) {
            PageModelManager.load("load_page_model_click_tab", true);
            PageModelManager manager = PageModelManager.INSTANCE;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BottomProfileObserver@b5db.beforePageChangeHandle$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // Builds the new instance directly rather than through create; with no captured state the
        // outcome is the same, and the first argument is unused.
        return new BottomProfileBeforePageChangeHandler(completion).invokeSuspend(Unit.INSTANCE);
    }

    public BottomProfileBeforePageChangeHandler(Continuation<? super BottomProfileBeforePageChangeHandler> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries nothing over except the continuation.
        return (Continuation<Unit>) (Continuation) new BottomProfileBeforePageChangeHandler((Continuation) continuation);
    }
}
