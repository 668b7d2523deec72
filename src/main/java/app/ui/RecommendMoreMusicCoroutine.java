/*
 * Suspend lambda that loads the next page of recommended music for a MusicListRepository. It
 * blocks on an Rx request instead of suspending. invokeSuspend gets a page size from
 * PreEmbTaskManager, requests that page from AiMusicManager with the repository's current page and
 * request parameters, and waits on a one-count latch. The success consumer gets the repository,
 * the result list and the latch; the error consumer gets only the latch. The list is returned in
 * whatever state it has when the wait ends.
 */
package app.ui;

import Y.FlowActionConsumer;
import Y.ConsumerDispatcher4;

import android.content.Context;

import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.music.vertical.tab.recommend.RecommendRepo$getMoreMusicList$2", f = "RecommendRepo.kt", l = {}, m = "invokeSuspend")
public final class RecommendMoreMusicCoroutine extends SuspendLambda implements Function2 {
    public final MusicListRepository this$0;
    public final Context $context;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke makes a fresh copy through create and runs its body at once, with Unit as the
        // resumed value.
        return ((BaseContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RecommendMoreMusicCoroutine(MusicListRepository musicListRepository, Context context, Continuation<? super RecommendMoreMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = musicListRepository;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same repository and context, so each invoke works on the same
        // repository state.
        return (Continuation<Unit>) (Continuation) new RecommendMoreMusicCoroutine(this.this$0, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace label brackets the whole body, from before the request until the list is
        // returned.
        TraceLogger.begin("RecommendRepo@8c93.getMoreMusicList$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown here, before any request is made.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // A count of one means the first consumer to fire releases the waiting thread.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        PreEmbTaskManager taskManager = PreEmbTaskManager.INSTANCE;
        boolean unlimitedOnly = this.this$0.getMusicParams().unlimitedOnly;
        Context context = this.$context;
        taskManager.getClass();
        int requestMusicCount = PreEmbTaskManager.getRequestMusicCount(context, unlimitedOnly);
        AiMusicManager musicManager = AiMusicManager.INSTANCE;
        int page = this.this$0.state.page;
        long currentTimeMillis = System.currentTimeMillis();
        IMusicRequestParam musicRequestParam = this.this$0.getMusicParams().requestParamProvider.invoke();
        musicManager.getClass();
        // No schedulers are set here, so the request observable decides on which thread the
        // consumers run.
        AiMusicManager.requestAiPanelMusicList(page, requestMusicCount, currentTimeMillis, musicRequestParam, false)
                .subscribe(new FlowActionConsumer(this.this$0, arrayList, countDownLatch, 20), new ConsumerDispatcher4(countDownLatch, 189));
        try {
            // The consumers release the latch; give up waiting after 15 seconds
            countDownLatch.await(15L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        TraceLogger.end("RecommendRepo@8c93.getMoreMusicList$2");
        return arrayList;
    }
}
