/*
 * Reads the saved frequency for one store as a coroutine lambda. invokeSuspend rethrows a failed
 * resume, reads the JSON string under keva.key from keva.kevaRepo, and parses it with GsonHelper
 * into an EcSearchFeedVideoGuideFrequency. invoke makes a fresh instance through create and runs
 * it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequency;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(f = "EcSearchFeedVideoGuideFrequencyManager.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.ecommerce.search.videoguide.manager.EcSearchFeedVideoGuideFrequencyKeva$getFrequencyFromLocal$2")
public final class GetFrequencyFromLocalContinuation extends SuspendLambda implements Function2 {
    public final EcSearchFeedVideoGuideFrequencyStore keva;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcSearchFeedVideoGuideFrequencyKeva@68af.getFrequencyFromLocal$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        EcSearchFeedVideoGuideFrequencyStore keva = this.keva;
        Object fallback = null;
        Object e;
        try {
            // A missing key yields the null default, so the result is null without any parsing.
            String string = keva.kevaRepo.getString(keva.key, null);
            e = string != null ? (EcSearchFeedVideoGuideFrequency) GsonHelper.fromJson(string, EcSearchFeedVideoGuideFrequency.class) : null;
            Result.constructor_impl(e);
        } catch (Throwable th) {
            e = new ResultFailure(th);
            Result.constructor_impl(e);
        }
        // A failed read or parse yields null.
        Object frequency = !Result.isFailure_impl(e) ? e : fallback;
        TraceLogger.end("EcSearchFeedVideoGuideFrequencyKeva@68af.getFrequencyFromLocal$2");
        return frequency;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetFrequencyFromLocalContinuation(EcSearchFeedVideoGuideFrequencyStore ecSearchFeedVideoGuideFrequencyStore, Continuation<? super GetFrequencyFromLocalContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.keva = ecSearchFeedVideoGuideFrequencyStore;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the store reference carries over to the new instance.
        return (Continuation<Unit>) (Continuation) new GetFrequencyFromLocalContinuation(this.keva, (Continuation) continuation);
    }
}
