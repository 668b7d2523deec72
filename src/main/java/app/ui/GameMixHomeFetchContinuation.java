/*
 * Resumption object for GameMixHomeViewModel.loadPage. When it is resumed, it stores the incoming
 * value in result, sets the sign bit of label and calls loadPage again with itself, returning
 * whatever loadPage returns. The TraceLogger begin and end calls bracket that call, so each
 * resumption shows up as one traced span.
 */
package app.ui;

import com.ss.android.ugc.aweme.partnership.model.GameMixHomeViewModel;

@_0myo(c = "com.ss.android.ugc.aweme.partnership.model.GameMixHomeViewModel", f = "GameMixHomeViewModel.kt", l = 111, m = "fetchData")
public final class GameMixHomeFetchContinuation extends _03Yr {

    public final GameMixHomeViewModel model;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameMixHomeViewModel@713d.fetchData$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object nextLabel = this.model.loadPage(this);
        TraceLogger.end("GameMixHomeViewModel@713d.fetchData$1");
        return nextLabel;
    }

    public GameMixHomeFetchContinuation(GameMixHomeViewModel gameMixHomeViewModel, _03KS<? super GameMixHomeFetchContinuation> ks) {
        super((_03KS) ks);
        this.model = gameMixHomeViewModel;
    }
}
