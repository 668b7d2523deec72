/*
 * Suspend lambda that loads the first page of recommended music for a MusicListRepository and
 * returns a merged list. It clears the repository's error, marks it loading, empties the list on a
 * forced refresh, and picks a source: AiMusicManager's cached subject or a fresh page-0 request.
 * It then subscribes two MultiActionConsumer2 consumers that share a one-count latch and blocks
 * for up to 15 seconds. Finally it merges the repository's cached list, or a list collected from
 * empty input, with the state's music list.
 */
package app.ui;

import Y.MultiActionConsumer2;
import Y.SuggestMusicMapper;

import android.content.Context;

import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.music.vertical.tab.recommend.RecommendRepo$getMusicList$2", f = "RecommendRepo.kt", l = {}, m = "invokeSuspend")
public final class RecommendMusicListCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final boolean $forceRefresh;
    public final boolean $useCache;
    public final MusicListRepository this$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke makes a fresh copy through create with the same flags and context, then runs it
        // at once with Unit.
        return ((BaseContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RecommendMusicListCoroutine(MusicListRepository musicListRepository, boolean z, boolean z2, Context context, Continuation<? super RecommendMusicListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = musicListRepository;
        this.$forceRefresh = z;
        this.$useCache = z2;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecommendMusicListCoroutine(this.this$0, this.$forceRefresh, this.$useCache, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecommendRepo@8c93.getMusicList$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        CollectState2 listState = this.this$0.state;
        Object obj2 = null;
        // The error is cleared and loading is marked before a source is chosen, so observers see a
        // clean loading state during the wait.
        listState.lastError = null;
        listState.isLoading = true;
        // A forced refresh empties the state list, so the merge below starts from an empty state
        // list plus whatever the consumers add.
        if (this.$forceRefresh) {
            listState.musicList.clear();
        }
        Observable observable = null;
        boolean z = false;
        // Reuse the cached result when it already holds a music list
        if (!this.$useCache) {
            AiMusicManager.INSTANCE.getClass();
            BehaviorSubject2<MusicListParams2> cachedMusicList = AiMusicManager.cachedMusicList;
            MusicListParams2 cachedParams;
            List list;
            // A subject with no current value, or a value without a music list, counts as no
            // cache.
            if (cachedMusicList != null && (cachedParams = cachedMusicList.getValue()) != null) {
                list = cachedParams.musicList;
            } else {
                list = null;
            }
            if (list != null) {
                BehaviorSubject2 cachedMusicList2 = AiMusicManager.cachedMusicList;
                // obj2 is null, so if the subject is gone on this second read, null is the value
                // wrapped.
                observable = Observable.just(cachedMusicList2 != null ? cachedMusicList2.getValue() : obj2);
                z = true;
            }
        }
        if (!z) {
            // Fresh request: page 0 with the pinned music id cleared, a page size from
            // PreEmbTaskManager, and results mapped by SuggestMusicMapper using the same
            // timestamp.
            long currentTimeMillis = System.currentTimeMillis();
            IMusicRequestParam musicRequestParam = this.this$0.getMusicParams().requestParamProvider.invoke();
            musicRequestParam.setPinnedMusicId(null);
            PreEmbTaskManager taskManager = PreEmbTaskManager.INSTANCE;
            boolean z2 = this.this$0.getMusicParams().unlimitedOnly;
            Context context = this.$context;
            taskManager.getClass();
            int requestMusicCount = PreEmbTaskManager.getRequestMusicCount(context, z2);
            AiMusicManager.INSTANCE.getClass();
            observable = AiMusicManager.requestAiPanelMusicList(0, requestMusicCount, currentTimeMillis, musicRequestParam, false).map(new SuggestMusicMapper(currentTimeMillis, 0));
            Observable cachedObservable = AiMusicManager.cachedMusicList;
            // When $useCache is false and a cached subject exists, the subject itself is
            // subscribed and the mapped request observable is not subscribed here.
            if (!this.$useCache && cachedObservable != null) {
                observable = cachedObservable;
            }
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        MusicListRepository musicListRepository;
        // The two consumers share the latch and the repository; the trailing numbers choose which
        // action each one runs.
        observable.subscribe(new MultiActionConsumer2(countDownLatch, musicListRepository = this.this$0, 31), new MultiActionConsumer2(countDownLatch, musicListRepository, 32));
        try {
            // After at most 15 seconds, or on an interrupt, the merge runs on whatever state the
            // consumers have left.
            countDownLatch.await(15L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        MusicListRepository musicListRepository2 = this.this$0;
        MusicListMerger merger = musicListRepository2.merger;
        List cachedList = musicListRepository2.cachedList;
        // With no cached list on the repository, collectMusicList is called with an empty list to
        // produce the first merge input.
        List collected = cachedList == null ? this.this$0.collectMusicList(EmptyList.INSTANCE) : cachedList;
        ArrayList<MusicModel> musicList = this.this$0.state.musicList;
        merger.getClass();
        // The merged list is returned; state.musicList itself is only passed in as the second
        // input.
        List merged = MusicListMerger.merge(collected, musicList);
        TraceLogger.end("RecommendRepo@8c93.getMusicList$2");
        return merged;
    }
}
