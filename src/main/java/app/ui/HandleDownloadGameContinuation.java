/*
 * Coroutine body that starts the partnership download flow for a game. invokeSuspend asks the
 * navigator for download info and runs the request on the IO scheduler with a timeout of 2. It
 * observes on the main scheduler. SubscribeDownloadConsumer handles success, and
 * DownloadErrorConsumer handles failure and also gets the retry count. create copies all captured
 * values into a fresh instance, and invoke runs that copy.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.CommerceAttributionHandler$handleDownloadGame$1", f = "CommerceAttributionHandler.kt", l = {}, m = "invokeSuspend")
public final class HandleDownloadGameContinuation extends SuspendLambdaBase implements Function2 {
    public final GamePartnershipNavigator $attributionHandler;
    public final Context $context;
    public final AdPresenter $presenter;
    public final AttributionResultCallback $callback;
    // Not used by the body itself; it is only handed to the error consumer.
    public final int $reTryTime;

    public HandleDownloadGameContinuation(GamePartnershipNavigator attributionHandler, Context context, AdPresenter presenter, AttributionResultCallback callback, int reTryTime, CoroutineContinuation<? super HandleDownloadGameContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$attributionHandler = attributionHandler;
        this.$context = context;
        this.$presenter = presenter;
        this.$callback = callback;
        this.$reTryTime = reTryTime;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new HandleDownloadGameContinuation(this.$attributionHandler, this.$context, this.$presenter, this.$callback, this.$reTryTime, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((HandleDownloadGameContinuation) (Object) create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommerceAttributionHandler@65e.handleDownloadGame$1");
        // The body never suspends, so the suspended marker is not returned. The request runs
        // asynchronously and Unit comes back at once.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed prior result is rethrown before any request is made.
        ResultChecks.throwOnFailure(result);
        // Scheduler order matters: the request runs on IO, and both consumers run on the main
        // thread, where they may open UI.
        this.$attributionHandler.requestDownloadInfo(this.$context, this.$presenter).subscribeOn(IoScheduler2.get()).timeout(2L).observeOn(MainScheduler.get()).subscribe(new SubscribeDownloadConsumer(this.$context, this.$presenter, this.$callback, this.$attributionHandler), new DownloadErrorConsumer(this.$callback, this.$attributionHandler, this.$presenter, this.$context, this.$reTryTime));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceAttributionHandler@65e.handleDownloadGame$1");
        return unit;
    }
}
