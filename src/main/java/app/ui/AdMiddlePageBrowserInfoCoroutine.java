/*
 * Two-argument suspend block that passes the browser info held in a shared ValueBox to the banner
 * view and completes with Unit, with trace markers around the step. The box is read when the block
 * runs, not when it is created, so the view gets whatever element holds at that moment. create and
 * invoke each build a new block that shares the same view and box and ignores the first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.middlepage.AdMiddlePageBannerView$1$1", f = "AdMiddlePageBannerView.kt", l = {}, m = "invokeSuspend")
public final class AdMiddlePageBrowserInfoCoroutine extends SuspendLambda implements Function2 {
    public final AdIabBarView adView;
    // Shared mutable holder; every copy made by create points at this same box.
    public final ValueBox<BrowserInfo> browserInfoRef;

    public AdMiddlePageBrowserInfoCoroutine(AdIabBarView adView, ValueBox<BrowserInfo> browserInfoRef, Continuation<? super AdMiddlePageBrowserInfoCoroutine> completion) {
        super(2, completion);
        this.adView = adView;
        this.browserInfoRef = browserInfoRef;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdMiddlePageBannerView@aa55.<init>$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        System.currentTimeMillis();
        adView.setBrowserInfo(browserInfoRef.element);
        Unit __ignore = Unit.INSTANCE;
        TraceLogger.end("AdMiddlePageBannerView@aa55.<init>$1$1");
        return __ignore;
    }

    @Override public Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdMiddlePageBrowserInfoCoroutine(adView, browserInfoRef,  (Continuation) completion);
    }
}
