/*
 * Parses one load-more chunk response, packaged as a two-argument suspendable task. invoke builds
 * a fresh instance through create, which carries over the parser, raw JSON, page trace stats and
 * extras, then runs invokeSuspend with Unit. invokeSuspend parses the data against the trace stats
 * and returns a LoadMoreChunk bundling the extras, the raw data and the parsed state, all between
 * begin and end trace markers.
 */
package app.ui;

import com.google.gson.n;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo.BaseMixLoadMoreRepo$doLoadMoreChunkRequest$1$2$1$onNext$1$1$parseDataTask$1", f = "BaseMixLoadMoreRepo.kt", l = {}, m = "invokeSuspend")
public final class BaseMixLoadMoreParseTask extends _0mlP implements Function2 {

    public final SearchBffParser task;
    public final n data;
    public final SearchTraceStats pageInfo;
    // Passed through untouched into the resulting chunk.
    public final Map<String, Object> extras;

    public BaseMixLoadMoreParseTask(SearchBffParser task, n data, SearchTraceStats pageInfo, Map<String, Object> extras, _03KS<? super BaseMixLoadMoreParseTask> completion) {
        super(2, (_03KS) completion);
        this.task = task;
        this.data = data;
        this.pageInfo = pageInfo;
        this.extras = extras;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new BaseMixLoadMoreParseTask(task, data, pageInfo, extras, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument, so only the completion reaches the new instance.
        return ((BaseMixLoadMoreParseTask) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest$1$2$1$onNext$1$1$parseDataTask$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        SearchResultState3 state = this.task.parse(this.data, this.pageInfo);
        // The chunk keeps the raw JSON next to its parsed state, so callers get both.
        LoadMoreChunk chunk = new LoadMoreChunk(this.extras, this.data, state);
        TraceLogger.end("BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest$1$2$1$onNext$1$1$parseDataTask$1");
        return chunk;
    }
}
