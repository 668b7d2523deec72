/*
 * Three-argument suspend lambda that maps a RecommendMusicListUiState and an index to the entry
 * that ListUtils17.getItem returns for that index from the state's recommendedMusics.
 */
package app.ui;

import kotlin.Unit;

@DebugInfo(c = "com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListViewHolder$bindUiState$1$stateFlow$1", f = "CommerceMusicSubstituteMusicListViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MusicListStateFlowLambda extends SuspendLambda implements ThreeArgCallback {
    public RecommendMusicListUiState state;
    public int index;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceMusicSubstituteMusicListViewHolder@a057.bindUiState$1$stateFlow$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        RecommendMusicListUiState state = this.state;
        // Nothing suspends here; the lookup runs and its result is returned directly.
        Object item = ListUtils17.getItem(this.index, state.recommendedMusics);
        TraceLogger.end("CommerceMusicSubstituteMusicListViewHolder@a057.bindUiState$1$stateFlow$1");
        return item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecommendMusicListUiState recommendMusicListUiState = (RecommendMusicListUiState) obj;
        // The index may arrive as any Number and is narrowed with intValue, so a Long 3 becomes 3.
        int intValue = ((Number) obj2).intValue();
        // Each call gets a new instance holding its own state and index, with obj3 as its
        // continuation, so concurrent calls share nothing.
        MusicListStateFlowLambda lambda = new MusicListStateFlowLambda((Continuation) obj3);
        lambda.state = recommendMusicListUiState;
        lambda.index = intValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public MusicListStateFlowLambda(Continuation<? super MusicListStateFlowLambda> continuation) {
        super(3, (Continuation) continuation);
    }
}
