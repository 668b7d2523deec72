/*
 * Resumption object for GameMixVideosViewModel.loadPage, which is called again with false and this
 * object each time it resumes. Before the call, the incoming value is kept in result and label
 * gets its sign bit set with its low bits untouched, so loadPage can read both from this object.
 * The trace span wraps only that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.partnership.model.GameMixVideosViewModel;

@_0myo(c = "com.ss.android.ugc.aweme.partnership.model.GameMixVideosViewModel", f = "GameMixVideosViewModel.kt", l = 150, m = "fetchData")
public final class GameMixVideosFetchContinuation extends _03Yr {

    public final GameMixVideosViewModel model;
    public boolean forceRefresh;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameMixVideosViewModel@7c8d.fetchData$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object nextLabel = this.model.loadPage(false, this);
        TraceLogger.end("GameMixVideosViewModel@7c8d.fetchData$1");
        return nextLabel;
    }

    public GameMixVideosFetchContinuation(GameMixVideosViewModel gameMixVideosViewModel, _03KS<? super GameMixVideosFetchContinuation> ks) {
        super((_03KS) ks);
        this.model = gameMixVideosViewModel;
    }
}
