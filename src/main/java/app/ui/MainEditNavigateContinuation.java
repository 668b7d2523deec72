/*
 * Suspend lambda that runs once a main-edit intent is ready: it hides the loading view, opens the
 * main edit page for the activity with the intent, and returns Unit. invoke and create build a
 * fresh copy bound to a new continuation, so each launch runs on its own instance while sharing
 * the same captured view, activity and intent.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.creative.common.api.navigation.MainEditBridge$navigateToMainEditPage$1$1", f = "MainEditBridge.kt", l = {}, m = "invokeSuspend")
public final class MainEditNavigateContinuation extends SuspendLambda implements Function2 {

    public final ContentView3 loadingView;

    public final HostActivity activity;

    public final Intent intent;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MainEditBridge@817c.navigateToMainEditPage$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here before any UI work, so on failure the loading
        // view stays visible and nothing is opened.
        ResultUtils.throwOnFailure(obj);
        // Hiding comes first so the loading indicator is gone before the router starts the next
        // page.
        ViewUtils3.hideLoading(this.loadingView);
        SchemeRouter4.get().openMainEdit(this.activity, this.intent);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainEditBridge@817c.navigateToMainEditPage$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainEditNavigateContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MainEditNavigateContinuation(ContentView3 contentView3, HostActivity hostActivity, Intent intent, Continuation<? super MainEditNavigateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.loadingView = contentView3;
        this.activity = hostActivity;
        this.intent = intent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainEditNavigateContinuation(this.loadingView, this.activity, this.intent, (Continuation) continuation);
    }
}
